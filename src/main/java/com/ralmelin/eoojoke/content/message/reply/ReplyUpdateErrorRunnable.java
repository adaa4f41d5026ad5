/*
 * Reports a failed read-state update to the DataCallback on the handler's thread as status 1001,
 * with a message from ReplyRepository.formatError and a null result, which the Integer cast in
 * ReplyUpdateCountCallback accepts.
 */
package com.ralmelin.eoojoke.content.message.reply;

import com.ralmelin.eoojoke.content.data.callback.DataCallback;

/**
 * 更新消息读取状态回调错误
 * 
 * 
 */
class ReplyUpdateErrorRunnable implements Runnable {

	final ReplyUpdateRequestCallback owner;
	private final DataCallback callback;
	private final Exception error;
	private final int status;
	private final String statusText;

	ReplyUpdateErrorRunnable(ReplyUpdateRequestCallback owner,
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
