/*
 * Receives the user's-jokes HTTP result and re-posts it to the activity's UI thread as an error
 * task or a success task. The success task keeps the clear-first flag given by loadData.
 */
package com.ralmelin.eoojoke.content.me;

import com.ralmelin.eoolib.http.HttpCallback;

class UserJokeLoadCallback implements HttpCallback {
	final UserJokeActivity activity;
	private final boolean clearFirst;

	UserJokeLoadCallback(UserJokeActivity userJokeActivity, boolean b) {
		this.activity = userJokeActivity;
		this.clearFirst = b;
	}

	@Override
	public void onFailure(Exception e, int i, String s) {
		activity.runOnUiThread(new UserJokeLoadErrorTask(this, e, i, s));
	}

	@Override
	public void onSuccess(String s) {
		activity.runOnUiThread(new UserJokeLoadSuccessTask(this, s, clearFirst));
	}

}
