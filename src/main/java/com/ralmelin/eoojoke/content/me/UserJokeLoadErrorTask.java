/*
 * Runs on the UI thread after a failed user's-jokes load. It shows one toast chosen by the failure
 * kind and then closes the refresh.
 */
package com.ralmelin.eoojoke.content.me;

import java.net.SocketTimeoutException;

class UserJokeLoadErrorTask implements Runnable {
	final UserJokeLoadCallback callback;
	private final Exception error;
	private final int code;
	private final String message;

	UserJokeLoadErrorTask(UserJokeLoadCallback favLoadCallback,
			Exception exception, int i, String s) {
		this.callback = favLoadCallback;
		this.error = exception;
		this.code = i;
		this.message = s;
	}

	@Override
	public void run() {
		// A timeout is tested first, then code -1 for a network problem; anything else shows the
		// code and message.
		if ((this.error instanceof SocketTimeoutException)) {
			this.callback.activity.showToast("请求超时");
		} else {
			if (this.code == -1) {
				this.callback.activity.showToast("请检查网络是否正常");
			} else {
				this.callback.activity.showToast(this.code + " : " + this.message);
			}
		}
		// hasMoreData true keeps scroll loading available so the same page can be tried again.
		// successed false leaves the last-updated label as it was.
		this.callback.activity.onLoadComplete(true, false);
	}
}
