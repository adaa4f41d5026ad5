/*
 * Returns a login result to LoginActivity: both outcomes clear loggingIn and hide the spinner;
 * success sets result 200 with code 0 and finishes, failure only shows a toast so the user can
 * retry.
 */
package com.ralmelin.eoojoke.content.login;

import com.ralmelin.eoojoke.content.session.UserInfo;

class LoginResultCallback implements LoginCallback {
    final LoginActivity activity;

    LoginResultCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UserInfo userInfo) {
        activity.loggingIn = false;
        activity.titleBar.hideLoading();
        activity.setLoginResult(0, userInfo);
        activity.finish();
    }

    @Override
    public void onError(int errorCode) {
        activity.loggingIn = false;
        activity.titleBar.hideLoading();
        activity.showToast("获取用户信息失败");
    }
}
