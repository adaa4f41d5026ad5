/*
 * Deferred UI step for a failed request: it shows the footer, picks a toast by error kind, then
 * ends the refresh as unsuccessful so the last-updated label keeps its old time.
 */
package com.ralmelin.eoojoke.content.picture;

import android.view.View;

import java.net.SocketTimeoutException;

class ErrorRunnable implements Runnable {
	ErrorRunnable(PicsRequestCallback callback, Exception exception, int code,
			String message) {
		request = callback;
		this.exception = exception;
		this.code = code;
		this.message = message;
	}

	@Override
	public void run() {
		request.fragment.footerView.setVisibility(View.VISIBLE);
		if (exception instanceof SocketTimeoutException) {
			request.fragment.showToast("请求超时");
		} else {
			// Code -1 gets the network-check message; any other code is shown with its message, so
			// 404 with "Not Found" gives "404 : Not Found".
			if (code == -1) {
				request.fragment.showToast("请检查网络是否正常");
			} else {
				request.fragment.showToast(code + " : " + message);
			}
		}
		request.fragment.onRefreshComplete(false, false);
	}

	final PicsRequestCallback request;
	private final Exception exception;
	private final int code;
	private final String message;
}
