/*
 * Receives the favorites HTTP result and re-posts it to the activity's UI thread as an error task
 * or a success task. The success task carries the flag that says whether the list is cleared
 * before new rows are added.
 */
package com.ralmelin.eoojoke.content.me;

import com.ralmelin.eoolib.http.HttpCallback;

class FavLoadCallback implements HttpCallback {
	final FavActivity activity;
	/**
	 * Set once per request and handed unchanged to the success task; the error path does not use
	 * it.
	 */
	private final boolean clearFirst;

	FavLoadCallback(FavActivity favActivity, boolean b) {
		this.activity = favActivity;
		this.clearFirst = b;
	}

	@Override
	public void onFailure(Exception e, int i, String s) {
		activity.runOnUiThread(new FavLoadErrorTask(this, e, i, s));
	}

	@Override
	public void onSuccess(String s) {
		activity.runOnUiThread(new FavLoadSuccessTask(this, s, clearFirst));
	}

}
