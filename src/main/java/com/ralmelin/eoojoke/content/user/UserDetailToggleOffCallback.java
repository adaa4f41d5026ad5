/*
 * Finishes an unfollow request on the detail screen: progress is hidden for every result, then
 * code 0 shows the not-followed state and any other code toasts the message; the returned Boolean
 * is ignored.
 */
package com.ralmelin.eoojoke.content.user;

import com.ralmelin.eoojoke.content.data.callback.DataCallback;

class UserDetailToggleOffCallback implements DataCallback {

    final UserDetailActivity activity;

    UserDetailToggleOffCallback(UserDetailActivity activity) {
        this.activity = activity;
    }

    public void onToggleOff(int code, String message, Boolean data) {
        activity.hideProgress();
        if (code == 0) {
            activity.setFollowState(false);
        } else {
            activity.showToast(message);
        }
    }

    @Override
    public void onResult(int code, String message, Object data) {
        onToggleOff(code, message, (Boolean) data);
    }
}
