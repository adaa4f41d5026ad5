/*
 * Adapts the HTTP client's callbacks for a reply-page request. A success body is parsed into reply
 * objects on the calling thread, and both outcomes are passed on by posting a Runnable to the
 * repository's handler, so the DataCallback runs on that handler's thread.
 */
package com.ralmelin.eoojoke.content.message.reply;

import com.ralmelin.eoojoke.content.data.callback.DataCallback;
import com.ralmelin.eoojoke.content.json.JsonParser;
import com.ralmelin.eoolib.http.HttpCallback;

import java.util.List;

/**
 * 获取消息中心数据回调
 * 
 */
class ReplyPageRequestCallback implements HttpCallback {
	final ReplyRepository repository;
	private final DataCallback callback;

	ReplyPageRequestCallback(ReplyRepository repository, DataCallback callback) {

		this.repository = repository;
		this.callback = callback;
	}

	@Override
	public void onFailure(Exception e, int status, String statusText) {
		repository.handler.post(new ReplyPageErrorRunnable(this, callback, e,
				status, statusText));
	}

	@Override
	public void onSuccess(String text) {
		List result = JsonParser.parseReplies(text);
		repository.handler.post(new ReplyPageResultRunnable(this, callback,
				result));

	}
}
