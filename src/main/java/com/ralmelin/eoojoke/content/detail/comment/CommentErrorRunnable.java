/*
 * Reports a failed comment request to the caller as code 1001 with null data. The message is built
 * by the loader's buildErrorMessage from the exception, error number and server message, and the
 * report runs when posted on the loader's Handler.
 */
package com.ralmelin.eoojoke.content.detail.comment;

import com.ralmelin.eoojoke.content.data.callback.DataCallback;

class CommentErrorRunnable implements Runnable {
	final CommentResponseCallback owner;
	private final DataCallback callback;
	private final Exception error;
	private final int code;
	private final String message;

	CommentErrorRunnable(CommentResponseCallback owner, DataCallback callback,
			Exception error, int code, String message) {
		this.owner = owner;
		this.callback = callback;
		this.error = error;
		this.code = code;
		this.message = message;
	}

	public void run() {
		callback.onResult(1001,
				owner.owner.buildErrorMessage(error, code, message), null);
	}
}
