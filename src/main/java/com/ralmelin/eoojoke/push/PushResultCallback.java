/*
 * Handles the server's reply to a push-id update by storing the returned user as the session user.
 */
package com.ralmelin.eoojoke.push;

import com.ralmelin.eoojoke.content.data.callback.DataCallback;
import com.ralmelin.eoojoke.content.session.UserInfo;
import com.ralmelin.eoojoke.content.session.UserManager;

class PushResultCallback implements DataCallback<UserInfo> {

	private final JokePushReceiver receiver;

	PushResultCallback(JokePushReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public void onResult(int code, String msg, UserInfo data) {
		// Failures (code 1001) and a null parsed user leave the current session user unchanged.
		if (code == 0 && data != null) {
			UserManager.getInstance().setUser(data);
		}

	}

}
