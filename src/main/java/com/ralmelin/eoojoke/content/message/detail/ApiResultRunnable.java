/*
 * Turns a parsed ApiResponse into a DataCallback result: a null response gives 1001 with an empty
 * message, code "0000" gives 0, and any other code gives 1001 while still passing message and
 * data.
 */
package com.ralmelin.eoojoke.content.message.detail;

import com.ralmelin.eoojoke.base.ApiResponse;
import com.ralmelin.eoojoke.content.data.callback.DataCallback;

class ApiResultRunnable implements Runnable {

	private final ApiResponse response;
	private final DataCallback callback;

	ApiResultRunnable(ApiResponse response, DataCallback callback) {
		this.response = response;
		this.callback = callback;
	}

	@Override
	public void run() {
		if (response == null) {
			callback.onResult(1001, "", null);
		} else if ("0000".equals(response.getCode())) {
			callback.onResult(0, response.getMessage(), response.getData());
		} else {
			callback.onResult(1001, response.getMessage(), response.getData());
		}
	}
}
