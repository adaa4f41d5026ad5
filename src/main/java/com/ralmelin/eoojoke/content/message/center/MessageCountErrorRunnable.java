/*
 * Reports a failed message request to the DataCallback on the handler's thread with code 1001, an
 * error text built by MessageService and no data.
 */
package com.ralmelin.eoojoke.content.message.center;

import com.ralmelin.eoojoke.content.data.callback.DataCallback;

class MessageCountErrorRunnable implements Runnable {

	private final Exception exception;
	private final int code;
	private final String msg;
	private final DataCallback callback;
	final MessageCountCallback outer;

	MessageCountErrorRunnable(MessageCountCallback messagecountcallback,
			DataCallback datacallback, Exception exception1, int i, String s) {
		outer = messagecountcallback;
		
		callback = datacallback;
		exception = exception1;
		code = i;
		msg = s;
	}

	@Override
	public void run() {
		// The message comes from service.buildErrorMessage using the exception, HTTP code and
		// message saved when the runnable was created.
		callback.onResult(1001, outer.service.buildErrorMessage(exception,code,msg), null);
	}
}
