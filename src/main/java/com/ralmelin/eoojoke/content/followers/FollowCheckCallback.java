/*
 * Finishes FollowerManager.isFollowing when no followed list was cached yet: once the fetch
 * completes, it tells the caller whether userId is in the list.
 */
package com.ralmelin.eoojoke.content.followers;

import java.util.List;

import com.ralmelin.eoojoke.content.data.callback.DataCallback;
import com.ralmelin.eoojoke.content.session.UserManager;

class FollowCheckCallback implements DataCallback {

    final FollowerManager manager;
    private final long userId;
    private final DataCallback callback;

    FollowCheckCallback(FollowerManager manager, long userId, DataCallback callback) {
        this.manager = manager;
        this.userId = userId;
        this.callback = callback;
    }

    @Override
    public void onResult(int code, String message, Object data) {
        onCheckResult(code, message, (List) data);
    }

    public void onCheckResult(int code, String message, List data){
        // The answer comes from the list cached in UserManager, which FollowersResponseTask stores
        // on a "0000" response, not from the data passed in. The caller always receives code 0.
        List followers = UserManager.getInstance().getItems();
        boolean following = manager.containsFollower(userId, followers);
        callback.onResult(0, null, following);
    }
}
