/*
 * Carries a failed favorites request onto the repository's handler thread and reports it to the
 * DataCallback as status 1001, with a message built by ReplyRepository.formatError.
 */
package com.ralmelin.eoojoke.content.message.reply;

import com.ralmelin.eoojoke.content.data.callback.DataCallback;

/**
 * 获取最爱信息错误回调
 * 
 */
class FavoriteErrorRunnable implements Runnable {
	final FavoriteRequestCallback owner;
	private final DataCallback callback;
	private final Exception error;
	private final int status;
	private final String statusText;

	FavoriteErrorRunnable(FavoriteRequestCallback owner,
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
		// The result is null here, so ReplyDetailCallback only shows the message.
		callback.onResult(1001,
				owner.repository.formatError(error, status, statusText), null);
	}
}
