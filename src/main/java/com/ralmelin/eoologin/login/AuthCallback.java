/*
 * Bridges authorization to the profile step. A token makes the manager fetch user info for the
 * same login type, and an error goes straight to the caller's callback.
 */
package com.ralmelin.eoologin.login;

import com.ralmelin.eoologin.login.callback.TokenListener;
import com.ralmelin.eoologin.login.callback.UserInfoCallback;

class AuthCallback implements TokenListener {
    final LoginManager manager;

    private final UserInfoCallback userInfoCallback;

    private final int loginType;
    
    AuthCallback(final LoginManager manager, final UserInfoCallback userListener, final int loginType) {
        this.manager = manager;
        this.userInfoCallback = userListener;
        this.loginType = loginType;
    }


    @Override
    public void onError(int errorCode) {
        userInfoCallback.onError(errorCode);
    }

    @Override
    public void onToken(String token) {
        // The token string is not passed on; only the stored callback and login type go to the
        // manager.
        manager.onTokenReceived(userInfoCallback, loginType);
    }

}
