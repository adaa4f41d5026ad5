/*
 * Carries HttpClient results for one loadUser call back to its DataCallback. A failure is wrapped
 * in a FailureTask and a parsed UserInfo in a SuccessTask, and each is posted to UserApi's handler
 * so the DataCallback runs on that handler's thread.
 */
package com.ralmelin.eoojoke.content.user.loader;

import com.ralmelin.eoojoke.content.data.callback.DataCallback;
import com.ralmelin.eoojoke.content.json.JsonParser;
import com.ralmelin.eoojoke.content.session.UserInfo;
import com.ralmelin.eoolib.http.HttpCallback;

class LoadCallback implements HttpCallback {

	final UserApi loader;

	private final DataCallback callback;

	LoadCallback(final UserApi loader, final DataCallback callback) {
		this.loader = loader;
		this.callback = callback;
	}

	@Override
	public void onFailure(Exception ex, int code, String message) {
		loader.handler.post(new FailureTask(this, callback, ex, code, message));

	}

	@Override
	public void onSuccess(String result) {
		// Parsing runs before the post, on whatever thread HttpClient calls back on.
		UserInfo info = JsonParser.parseUser(result);

		loader.handler.post(new SuccessTask(this, callback, info));

	}

}
