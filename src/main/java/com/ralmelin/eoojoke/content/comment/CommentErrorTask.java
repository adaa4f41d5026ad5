/*
 * Reports a failed comment post on the UI thread: it hides the progress, then picks one toast from
 * the exception and error code.
 */
package com.ralmelin.eoojoke.content.comment;

import java.net.SocketTimeoutException;

class CommentErrorTask implements Runnable {
    final CommentRequestCallback callback;
    private final Exception error;
    private final int code;
    private final String message;

    CommentErrorTask(CommentRequestCallback callback, Exception error, int code, String message) {
        this.callback = callback;
        this.error = error;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
    	callback.activity.hideProgress();
		// The timeout check comes first, so it wins even when the code is -1. Otherwise -1 gets
		// the network toast, and any other code is shown with its message, e.g. "500 : error".
		if (error instanceof SocketTimeoutException) {
			callback.activity.showToast("\u8bf7\u6c42\u8d85\u65f6");
		} else {
			if (code == -1) {
				callback.activity.showToast("\u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u6b63\u5e38");
			} else {
				callback.activity.showToast(code + " : " + message);
			}
		}
    }

}
