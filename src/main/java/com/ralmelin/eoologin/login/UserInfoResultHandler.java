/*
 * Last stage of a login. Profile errors pass through unchanged; on success the login type is
 * recorded as the current channel before the user goes to the caller.
 */
package com.ralmelin.eoologin.login;

import com.ralmelin.eoologin.login.callback.UserInfoCallback;
import com.ralmelin.eoologin.login.callback.UserInfoListener;
import com.ralmelin.eoologin.login2.LoginInfo;
import com.ralmelin.eoologin.storage.ChannelPrefs;

class UserInfoResultHandler implements UserInfoListener {

	final LoginManager manager;

	private final int loginType;
	
	private final UserInfoCallback userInfoCallback;

	UserInfoResultHandler(LoginManager loginManager, int loginType,
			UserInfoCallback callback) {
		manager = loginManager;
		this.loginType = loginType;
		userInfoCallback = callback;
	}

    @Override
    public void onError(int errorCode) {
        userInfoCallback.onError(errorCode);
    }

    @Override
    public void onUserInfo(LoginInfo user) {
        // Saved before the callback, so a caller that reads ChannelPrefs inside onUserInfo already
        // sees the new login type.
        ChannelPrefs.setChannel(manager.activity, loginType);
        userInfoCallback.onUserInfo(user);
    }
	
}
