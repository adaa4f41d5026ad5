/*
 * Runs on the UI thread after a failed favorites load. It shows one toast chosen by the failure
 * kind, then tells the activity the load is over.
 */
package com.ralmelin.eoojoke.content.me;

import java.net.SocketTimeoutException;

class FavLoadErrorTask implements Runnable {
	final FavLoadCallback callback;
	private final Exception error;
	private final int code;
	private final String message;

	FavLoadErrorTask(FavLoadCallback favLoadCallback, Exception exception,
			int i, String s) {
		this.callback = favLoadCallback;
		this.error = exception;
		this.code = i;
		this.message = s;
	}

	@Override
	public void run() {
		// A timeout is checked before the code, so a timeout toast wins even when the code is also
		// -1.
		if (error instanceof SocketTimeoutException) {
			callback.activity.showToast("请求超时");
		} else {
			if (code == -1) {
				callback.activity.showToast("请检查网络是否正常");
			} else {
				// Any other failure shows the raw code and message, for example "404 : Not Found".
				callback.activity.showToast(code + " : " + message);
			}
		}
		// Every failure path ends here with hasMoreData true and successed false, so the refresh
		// indicator is always released.
		callback.activity.onLoadComplete(true, false);
	}
}
