/*
 * Finishes a follow request on the detail screen: progress is hidden for every result, then code 0
 * shows the followed state and any other code toasts the message; the Boolean is unused.
 */
package com.ralmelin.eoojoke.content.user;

import com.ralmelin.eoojoke.content.data.callback.DataCallback;

class UserDetailToggleOnCallback implements DataCallback {

    final UserDetailActivity activity;

    UserDetailToggleOnCallback(UserDetailActivity activity) {
        this.activity = activity;
    }

    public void onToggleOn(int code, String message, Boolean data) {
        activity.hideProgress();
        if (code == 0) {
            activity.setFollowState(true);
        } else {
            activity.showToast(message);
        }
    }

    @Override
    public void onResult(int code, String message, Object data) {
        onToggleOn(code, message, (Boolean) data);
    }
}
