/*
 * Receives the platform profile fetched by LoginManager.login for an already authorized account
 * and registers it with the server, or passes errors to the callback; both paths do nothing once
 * the manager's cancelled flag is set.
 */
package com.ralmelin.eoojoke.content.login;

import com.ralmelin.eoologin.login.callback.UserInfoListener;
import com.ralmelin.eoologin.login2.LoginInfo;

class LoginListener implements UserInfoListener {
    LoginListener(LoginManager loginManager) {
        this.loginManager = loginManager;
    }

    @Override
    public void onUserInfo(LoginInfo loginInfo) {
        if (!loginManager.cancelled) {
            loginManager.register(loginInfo);
        }
    }

    @Override
    public void onError(int errorCode) {
        if (!loginManager.cancelled) {
            loginManager.callback.onError(errorCode);
        }
    }

    final LoginManager loginManager;
}
