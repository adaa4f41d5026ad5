/*
 * Reads the message list reply with parseChats. Both this path and the failure path only post a
 * Runnable to api.handler, so the DataCallback is never called on the thread that delivered the
 * HTTP result.
 */
package com.ralmelin.eoojoke.content.message.detail;

import com.ralmelin.eoojoke.base.ApiResponse;
import com.ralmelin.eoojoke.content.data.callback.DataCallback;
import com.ralmelin.eoojoke.content.json.JsonParser;
import com.ralmelin.eoolib.http.HttpCallback;

/**
 * getMessages: delivers a List of ChatInfo.
 */
class ListLoadCallback implements HttpCallback {

	final MessageApi api;
	private final DataCallback callback;

	ListLoadCallback(MessageApi api, DataCallback callback) {
		this.api = api;
		this.callback = callback;
	}

	@Override
	public void onFailure(Exception exception, int code, String msg) {
		api.handler.post(new ApiErrorRunnable(api, callback, exception, code, msg));
	}

	@Override
	public void onSuccess(String response) {
		// A null result still gets posted and reaches the callback as 1001.
		ApiResponse apiResponse = JsonParser.parseChats(response);
		api.handler.post(new ApiResultRunnable(apiResponse, callback));
	}
}
