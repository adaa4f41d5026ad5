/*
 * Applies a loaded user profile to the detail screen: code 0 stores the user and rebinds the
 * views, and any other code only toasts the message.
 */
package com.ralmelin.eoojoke.content.user;

import com.ralmelin.eoojoke.content.data.callback.DataCallback;
import com.ralmelin.eoojoke.content.session.UserInfo;

class UserDetailDataCallback implements DataCallback {

    final UserDetailActivity activity;

    UserDetailDataCallback(UserDetailActivity a) {
        activity = a;
    }

    public void applyDetail(int code, String message, UserInfo ui) {
        if (code == 0) {
            activity.userInfo = ui;
            activity.bindUser();
        } else {
            activity.showToast(message);
        }
    }

    @Override
    public void onResult(int code, String message, Object data) {
        // A null data value passes this cast unchanged.
        applyDetail(code, message, (UserInfo) data);
    }
}
