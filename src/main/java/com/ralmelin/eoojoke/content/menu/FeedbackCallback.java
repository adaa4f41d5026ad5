/*
 * Handles the feedback HTTP result: on success it hands off to FeedbackSuccessRunnable on the UI
 * thread, and on failure it clears the loading state and shows an error toast.
 */
package com.ralmelin.eoojoke.content.menu;

import com.ralmelin.eoolib.http.HttpCallback;

import java.net.SocketTimeoutException;

class FeedbackCallback implements HttpCallback {

	final FeedbackActivity activity;

	FeedbackCallback(FeedbackActivity feedbackActivity) {
		activity = feedbackActivity;
	}

	@Override
	public void onFailure(Exception exception, int code, String msg) {
		activity.titleBar.hideLoading();
		// A timeout is checked before the code, so a timed-out request shows the timeout toast
		// whatever its code.
		if (exception instanceof SocketTimeoutException) {
			activity.showToast("请求超时");
		} else if (code == -1) {
			activity.showToast("请检查网络是否正常");
		} else {
			activity.showToast(code + " : " + msg);
		}
	}

	@Override
	public void onSuccess(String response) {
		activity.runOnUiThread(new FeedbackSuccessRunnable(this));
	}
}
