/*
 * Reports a failed reply-page request to the DataCallback on the handler's thread as status 1001,
 * with a formatted message and a null list. ReplyPageCallback then shows a toast and stops further
 * loading.
 */
package com.ralmelin.eoojoke.content.message.reply;

import com.ralmelin.eoojoke.content.data.callback.DataCallback;

/**
 * 获取回复网络请求错误回调
 * 
 * 
 */
class ReplyPageErrorRunnable implements Runnable {
	final ReplyPageRequestCallback owner;
	private final DataCallback callback;
	private final Exception error;
	private final int status;
	private final String statusText;

	ReplyPageErrorRunnable(ReplyPageRequestCallback owner,
			DataCallback callback, Exception error, int status,
			String statusText) {
		this.owner = owner;
		this.callback = callback;
		this.error = error;
		this.status = status;
		this.statusText = statusText;
	}

	@Override
	public void run() {
		callback.onResult(1001,
				owner.repository.formatError(error, status, statusText), null);
	}
}
