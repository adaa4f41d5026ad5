/*
 * Runnable posted by PicRequestCallback when a request fails: shows the footer, toasts a reason
 * and ends the refresh without updating the last-updated label.
 */
package com.ralmelin.eoojoke.content.picturelist;

import android.view.View;

import java.net.SocketTimeoutException;

class RequestErrorTask implements Runnable {
	final PicRequestCallback callback;
	private final Exception error;
	private final int code;
	private final String message;

	RequestErrorTask(PicRequestCallback callback, Exception error, int code, String message) {
		this.callback = callback;
		this.error = error;
		this.code = code;
		this.message = message;
	}

	@Override
	public void run() {
		callback.fragment.footerView.setVisibility(View.VISIBLE);
		// A timeout takes priority over the status code, code -1 gets the network-check toast, and
		// any other code is shown with its message, e.g. "500 : Server Error".
		if (error instanceof SocketTimeoutException) {
			callback.fragment.showToast("请求超时");
		} else if (code == -1) {
			callback.fragment.showToast("请检查网络是否正常");
		} else {
			callback.fragment.showToast(code + " : " + message);
		}
		callback.fragment.finishRefresh(false, false);
	}
}
