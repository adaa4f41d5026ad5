/*
 * Finishes a followed-list fetch on FollowerManager's Handler, caching a successful list in
 * UserManager before passing it to the caller.
 */
package com.ralmelin.eoojoke.content.followers;

import java.util.List;

import com.ralmelin.eoojoke.base.ApiResponse;
import com.ralmelin.eoojoke.content.data.callback.DataCallback;
import com.ralmelin.eoojoke.content.session.UserManager;

class FollowersResponseTask implements Runnable {

    final FollowersRequestCallback owner;
    private final ApiResponse result;
    private final DataCallback callback;

    FollowersResponseTask(FollowersRequestCallback owner, ApiResponse result, DataCallback callback) {
        this.owner = owner;
        this.result = result;
        this.callback = callback;
    }

    @Override
    public void run() {
        // A null parse result is reported as 1001 with an empty message.
        if (result == null){
            callback.onResult(1001, "", null);
        } else {
            if ("0000".equals(result.getCode())) {
                // The list is cached before the callback runs, so isFollowing and
                // FollowCheckCallback see the new list once the callback runs.
                UserManager.getInstance().setItems((List) result.getData());
                callback.onResult(0, result.getMessage(), (List) result.getData());
            } else {
                // Failures still pass along whatever data the response carried.
                callback.onResult(1001, result.getMessage(), (List) result.getData());
            }
        }
    }
}
