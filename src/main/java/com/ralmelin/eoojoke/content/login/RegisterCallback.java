/*
 * Receives the profile from the interactive authorization started by loginWithId and hands it to
 * register, or forwards the error code to the manager's callback.
 */
package com.ralmelin.eoojoke.content.login;

import com.ralmelin.eoologin.login.callback.UserInfoCallback;
import com.ralmelin.eoologin.login2.LoginInfo;

class RegisterCallback implements UserInfoCallback {

    RegisterCallback(LoginManager loginManager) {
        this.loginManager = loginManager;
    }

    final LoginManager loginManager;

    @Override
    public void onUserInfo(LoginInfo loginInfo) {
        loginManager.register(loginInfo);
    }

    @Override
    public void onError(int errorCode) {
        loginManager.callback.onError(errorCode);
    }
}
