/*
 * Hands parsed comments to the caller's callback with code 0 and no message.
 * CommentResponseCallback posts it on the loader's Handler, so onResult runs on that Handler's
 * thread.
 */
package com.ralmelin.eoojoke.content.detail.comment;

import com.ralmelin.eoojoke.content.data.callback.DataCallback;

import java.util.List;

class CommentDeliverRunnable implements Runnable {
	final CommentResponseCallback owner;
	private final DataCallback callback;
	private final List comments;

	CommentDeliverRunnable(CommentResponseCallback owner, DataCallback callback,
			List comments) {
		this.owner = owner;
		this.callback = callback;
		this.comments = comments;
	}

	public void run() {
		callback.onResult(0, null, comments);
	}
}
