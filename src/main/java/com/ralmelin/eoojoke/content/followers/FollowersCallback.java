/*
 * Delivers the result of a followed-list load into FollowerActivity's list.
 */
package com.ralmelin.eoojoke.content.followers;

import java.util.List;

import com.ralmelin.eoojoke.content.data.callback.DataCallback;

class FollowersCallback implements DataCallback {

    final FollowerActivity activity;

    FollowersCallback(FollowerActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResult(int code, String message, Object data) {
        onFollowersLoaded(code, message, (List) data);
    }

    public void onFollowersLoaded(int code, String message, List followers ) {
        // The refresh indicator stops first, on success and failure alike. Code 0 replaces the
        // adapter's rows and redraws them; any other code only shows the message as a toast and
        // keeps the old rows.
        activity.refreshListView.onPullDownRefreshComplete();
        if (code == 0) {
            activity.adapter.setFollowers(followers);
            activity.adapter.notifyDataSetChanged();
        } else {
            activity.showToast(message);
        }
    }
}
