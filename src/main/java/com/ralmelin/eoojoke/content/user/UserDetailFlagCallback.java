/*
 * Applies the follow-state lookup to the detail screen: on code 0 it reveals the follow controls,
 * hides the edit button and records the initial state.
 */
package com.ralmelin.eoojoke.content.user;

import android.view.View;

import com.ralmelin.eoojoke.content.data.callback.DataCallback;

class UserDetailFlagCallback implements DataCallback {

    final UserDetailActivity activity;

    UserDetailFlagCallback(UserDetailActivity a) {
        activity = a;
    }

    public void applyFlag(int code, String message, Boolean focused) {
        if (code != 0) {
            activity.showToast(message);
            return;
        }
        activity.followLayout.setVisibility(View.VISIBLE);
        activity.editButton.setVisibility(View.GONE);
        // initialFollower is recorded before setFollowState shows the same value.
        activity.initialFollower = focused;
        activity.setFollowState(focused);
    }

    @Override
    public void onResult(int code, String message, Object data) {
        applyFlag(code, message, (Boolean) data);
    }
}
