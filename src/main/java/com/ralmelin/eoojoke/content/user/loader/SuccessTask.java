/*
 * Runnable that is posted to the loader's handler after a user response is parsed. When it runs,
 * it reports result code 0, no message and the parsed UserInfo to the DataCallback.
 */
package com.ralmelin.eoojoke.content.user.loader;

import com.ralmelin.eoojoke.content.data.callback.DataCallback;
import com.ralmelin.eoojoke.content.session.UserInfo;

class SuccessTask implements Runnable {

	final LoadCallback owner;

	private final DataCallback callback;

	private final UserInfo result;

	SuccessTask(final LoadCallback owner, final DataCallback callback,
			final UserInfo result) {
		this.owner = owner;
		this.callback = callback;
		this.result = result;
	}

	@Override
	public void run() {
		callback.onResult(0, null, result);
	}

}
