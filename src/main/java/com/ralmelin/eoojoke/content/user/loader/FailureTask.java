/*
 * Runnable that is posted to the loader's handler when a user request fails. When it runs, it asks
 * the owning UserApi to build text from the exception, code and message, then reports result code
 * 1001 with no data.
 */
package com.ralmelin.eoojoke.content.user.loader;

import com.ralmelin.eoojoke.content.data.callback.DataCallback;

class FailureTask implements Runnable {

	final LoadCallback owner;

	private final DataCallback callback;

	private final Exception error;

	private final int code;

	private final String message;

	FailureTask(final LoadCallback owner, final DataCallback callback,
			final Exception error, final int code, final String msg) {
		this.owner = owner;
		this.callback = callback;
		this.error = error;
		this.code = code;
		this.message = msg;

	}

	@Override
	public void run() {
		String msg = owner.loader.buildErrorMessage(error, code, message);
		callback.onResult(1001, msg, null);
	}

}
