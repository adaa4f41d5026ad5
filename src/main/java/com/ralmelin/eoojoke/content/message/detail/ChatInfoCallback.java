/*
 * Parses the send reply with parseChat and posts the outcome to the api's handler, so the
 * DataCallback runs on that handler's thread instead of the HTTP callback's; failures go through
 * ApiErrorRunnable, parsed replies, null included, through ApiResultRunnable.
 */
package com.ralmelin.eoojoke.content.message.detail;

import com.ralmelin.eoojoke.base.ApiResponse;
import com.ralmelin.eoojoke.content.data.callback.DataCallback;
import com.ralmelin.eoojoke.content.json.JsonParser;
import com.ralmelin.eoolib.http.HttpCallback;

/**
 * addMessage: delivers the ChatInfo sent.
 */
class ChatInfoCallback implements HttpCallback {

	final MessageApi api;
	private final DataCallback callback;

	ChatInfoCallback(MessageApi api, DataCallback callback) {
		this.api = api;
		this.callback = callback;
	}

	@Override
	public void onFailure(Exception exception, int code, String msg) {
		api.handler.post(new ApiErrorRunnable(api, callback, exception, code, msg));
	}

	@Override
	public void onSuccess(String response) {
		ApiResponse apiResponse = JsonParser.parseChat(response);
		api.handler.post(new ApiResultRunnable(apiResponse, callback));
	}
}
