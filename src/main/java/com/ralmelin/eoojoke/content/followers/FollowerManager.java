/*
 * Central access point for follow data. init creates the shared instance with a Handler, and every
 * network callback posts its outcome through that Handler before calling the caller's
 * DataCallback. Each request needs a signed-in user from UserManager; without one, the callback
 * gets 1002 at once. The followed list cached in UserManager lets isFollowing answer without a
 * request.
 */
package com.ralmelin.eoojoke.content.followers;

import android.os.Handler;

import java.util.List;

import com.ralmelin.eoojoke.network.HttpClient;
import com.ralmelin.eoojoke.base.BaseApi;
import com.ralmelin.eoojoke.content.data.callback.DataCallback;
import com.ralmelin.eoojoke.content.session.UserInfo;
import com.ralmelin.eoojoke.content.session.UserManager;
import com.ralmelin.eoojoke.content.followers.model.FollowerInfo;

public class FollowerManager extends BaseApi {

    /**
     * Null until init runs; getInstance returns it as is.
     */
    private static FollowerManager instance;

    public static FollowerManager getInstance(){
        return instance;
    }

    public static void init(Handler handler){
        instance = new FollowerManager(handler);
    }

    /**
     * Read by the request callbacks, so results are delivered on this handler's thread.
     */
    Handler handler;

    private FollowerManager(Handler handler){
        this.handler = handler;
    }

    /**
     * Linear scan by user id; a null or empty list returns false. Every entry must be a
     * FollowerInfo, or the cast throws.
     */
    boolean containsFollower(long userid, List followers){

        if (followers == null || followers.size() == 0){
            return false;
        }
        for (Object obj: followers){
            FollowerInfo item = (FollowerInfo) obj;
            if (userid == item.getUserId()){
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否已经关注
     */
    public void isFollowing(long userId, DataCallback callback){
        List followers = UserManager.getInstance().getItems();
        // With a cached list, the answer arrives synchronously: if the cache holds users 5 and 9,
        // isFollowing(9) calls back (0, null, true) at once. Otherwise the list is fetched first
        // and FollowCheckCallback answers.
        if (followers != null) {
            callback.onResult(0, null, containsFollower(userId, followers));
        } else {
            fetchFollowers(new FollowCheckCallback(this, userId, callback));
        }
    }

    /**
     * 加载关注列表
     */
    public void fetchFollowers(DataCallback callback) {
        UserInfo user = UserManager.getInstance().getUser();
        if (user == null) {
            callback.onResult(1002, "请先登录", null);
        } else {
            // The response goes to FollowersRequestCallback, which parses it and, on success,
            // caches the list in UserManager.
            HttpClient.request("http://api.example/getFollowers?userId=" + user.getId(), new FollowersRequestCallback(this, callback));
        }
    }

    /**
     * 添加关注
     */
    public void follow(long followerId, DataCallback callback) {
        UserInfo user = UserManager.getInstance().getUser();
        if (user == null) {
            callback.onResult(1002, "请先登录", null);
        } else {
            // Following oneself is refused before any request: user 42 calling follow(42) gets
            // 1001 at once.
            if (followerId == user.getId()) {
                callback.onResult(1001, "无法关注自己", null);
            } else {
                String url = "http://api.example/addFollower?userId=" + user.getId() + "&followerId=" + followerId;
                HttpClient.request(url, new AddFollowerCallback(this, callback));
            }
        }
    }

    /**
     * 删除关注
     */
    public void unfollow(long followerId, DataCallback callback) {
        UserInfo user = UserManager.getInstance().getUser();
        if (user == null) {
            callback.onResult(1002, "请先登录", null);
        } else {
            if (followerId == user.getId()) {
                callback.onResult(1001, "无法删除自己", null);
            } else {
                String url = "http://api.example/deleteFollower?userId=" + user.getId() + "&followerId=" + followerId;
                // The result arrives through DeleteFollowerCallback; on success, the data is true
                // when the returned number is above zero.
                HttpClient.request(url, new DeleteFollowerCallback(this, callback));
            }
        }
    }
}
