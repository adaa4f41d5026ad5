/*
 * Handles the unfollow result: code 0 reloads the follower list through a pull refresh so the
 * removed entry goes away, any other code shows the returned message as a toast.
 */
package com.ralmelin.eoojoke.content.followers;

import com.ralmelin.eoojoke.content.data.callback.DataCallback;

class UnfollowCallback implements DataCallback {

    final FollowerActivity activity;

    UnfollowCallback(FollowerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int code, String message, Object data) {
        if (code == 0) {
            activity.refreshListView.doPullRefreshing(true, 100L);
        } else {
            activity.showToast(message);
        }
    }
}
