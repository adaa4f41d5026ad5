/*
 * Adapts the HTTP client's result to the data callback. Failures become code 1001 with a readable
 * message, and success becomes code 0 with the parsed user.
 */
package com.ralmelin.eoojoke.push;

import com.ralmelin.eoojoke.content.data.callback.DataCallback;
import com.ralmelin.eoojoke.content.json.JsonParser;
import com.ralmelin.eoojoke.content.session.UserInfo;
import com.ralmelin.eoolib.http.HttpCallback;

import java.net.SocketTimeoutException;

class UserUpdateHttpCallback implements HttpCallback {

	final UserUpdateRequest owner;
	private final DataCallback callback;

	UserUpdateHttpCallback(UserUpdateRequest owner, DataCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onFailure(Exception e, int errCode, String errMsg) {
		String msg = null;
		// A timeout takes precedence over errCode, and -1 gets a network-check message. Any other
		// code is shown with its text, e.g. 500 and "Server Error" give "500 : Server Error".
		if (e instanceof SocketTimeoutException) {
			msg = "请求超时";
		} else {
			if (errCode == -1) {
				msg = "请检查网络是否正常";
			} else {
				msg = errCode + " : " + errMsg;
			}
		}

		callback.onResult(1001, msg, null);
	}

	@Override
	public void onSuccess(String result) {
		UserInfo user = JsonParser.parseUser(result);

		// Code 0 is reported without checking the parsed user, so callers check data, as
		// PushResultCallback does.
		callback.onResult(0, "", user);
	}

}
