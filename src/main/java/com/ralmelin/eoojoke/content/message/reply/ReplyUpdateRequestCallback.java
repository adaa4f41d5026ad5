/*
 * Forwards the HTTP outcome of a read-state update to the repository's handler thread without
 * parsing anything here. The raw success body goes to ReplyUpdateResultRunnable, which reads it as
 * a count.
 */
package com.ralmelin.eoojoke.content.message.reply;

import com.ralmelin.eoojoke.content.data.callback.DataCallback;
import com.ralmelin.eoolib.http.HttpCallback;

/**
 * 更新消息读取状态回调
 * 
 * 
 */
class ReplyUpdateRequestCallback implements HttpCallback {
	final ReplyRepository repository;
	private final DataCallback callback;

	ReplyUpdateRequestCallback(ReplyRepository repository, DataCallback callback) {

		this.repository = repository;
		this.callback = callback;
	}

	@Override
	public void onFailure(Exception e, int status, String statusText) {
		repository.handler.post(new ReplyUpdateErrorRunnable(this, callback, e,
				status, statusText));
	}

	@Override
	public void onSuccess(String text) {
		repository.handler
				.post(new ReplyUpdateResultRunnable(this, text, callback));

	}
}
