// Stand-in for the Weibo SDK's com.sina.weibo.sdk.openapi.UsersAPI. There is no Weibo service here:
// show(uid) answers with a user JSON made up from the uid, its avatar on the stand-in image host,
// on the main looper as the SDK's answer would come.
package com.sina.weibo.sdk.openapi;

import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

import org.json.JSONException;
import org.json.JSONObject;

public class UsersAPI {
    private final Oauth2AccessToken accessToken;

    public UsersAPI(Oauth2AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public void show(long uid, final RequestListener listener) {
        final JSONObject user = new JSONObject();
        if (accessToken != null && accessToken.isSessionValid()) {
            try {
                user.put("id", uid);
                user.put("idstr", String.valueOf(uid));
                user.put("name", "微博用户" + uid);
                user.put("screen_name", "微博用户" + uid);
                user.put("gender", "m");
                user.put("location", "北京 海淀区");
                user.put("description", "这个人很懒，什么也没写");
                user.put("domain", "u/" + uid);
                user.put("avatar_hd", "http://static.example/weibo/" + uid + ".png");
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (user.length() == 0) {
                    listener.onWeiboException(new WeiboException("access token is invalid"));
                } else {
                    listener.onComplete(user.toString());
                }
            }
        });
    }
}
