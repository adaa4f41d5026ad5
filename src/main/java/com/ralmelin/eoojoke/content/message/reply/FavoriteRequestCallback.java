/*
 * Receives the HTTP outcome of a favorites request, turns a success body into PicInfo objects, and
 * hands either outcome to the DataCallback by posting a Runnable to the repository's handler.
 * Parsing happens on whichever thread the HTTP client calls back on; only the DataCallback call
 * moves to the handler's thread.
 */
package com.ralmelin.eoojoke.content.message.reply;

import com.ralmelin.eoojoke.content.data.callback.DataCallback;
import com.ralmelin.eoojoke.content.json.JsonParser;
import com.ralmelin.eoolib.http.HttpCallback;

import java.util.List;

/**
 * 获取最爱信息回调
 * 
 * 
 */
class FavoriteRequestCallback implements HttpCallback {
	final ReplyRepository repository;
	private final DataCallback callback;

	FavoriteRequestCallback(ReplyRepository repository, DataCallback callback) {

		this.repository = repository;
		this.callback = callback;
	}

	@Override
	public void onFailure(Exception e, int status, String statusText) {
		repository.handler.post(new FavoriteErrorRunnable(this, callback, e,
				status, statusText));
	}

	@Override
	public void onSuccess(String text) {
		List result = JsonParser.parsePics(text);
		// When toPicInfos gets null it returns null, and that null still reaches the callback as a
		// success result.
		List adapterData = repository.toPicInfos(result);
		repository.handler.post(new FavoriteResultRunnable(this, callback,
				adapterData));

	}
}
