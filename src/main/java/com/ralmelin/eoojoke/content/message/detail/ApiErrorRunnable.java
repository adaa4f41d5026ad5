/*
 * Delivers a failed HTTP call to a DataCallback as code 1001 with null data, its message built by
 * the api from the kept exception, status code and body.
 */
package com.ralmelin.eoojoke.content.message.detail;

import com.ralmelin.eoojoke.content.data.callback.DataCallback;

class ApiErrorRunnable implements Runnable {

	final MessageApi api;
	private final DataCallback callback;
	private final Exception exception;
	private final int code;
	private final String msg;

	ApiErrorRunnable(MessageApi api, DataCallback callback, Exception exception, int code, String msg) {
		this.api = api;
		this.callback = callback;
		this.exception = exception;
		this.code = code;
		this.msg = msg;
	}

	@Override
	public void run() {
		callback.onResult(1001, api.buildErrorMessage(exception, code, msg), null);
	}
}
