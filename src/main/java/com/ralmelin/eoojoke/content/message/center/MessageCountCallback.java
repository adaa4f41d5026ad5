/*
 * Receives the HTTP reply for the new-message request and sends the outcome to the service's
 * handler. Success replies are parsed into an ApiResponse on the calling thread; failures are
 * wrapped as they are. The DataCallback is then called from the posted runnable, not from here.
 */
package com.ralmelin.eoojoke.content.message.center;

import com.ralmelin.eoojoke.base.ApiResponse;
import com.ralmelin.eoojoke.content.data.callback.DataCallback;
import com.ralmelin.eoojoke.content.json.JsonParser;
import com.ralmelin.eoolib.http.HttpCallback;

class MessageCountCallback implements HttpCallback {

	final MessageService service;
	private final DataCallback callback;

	MessageCountCallback(MessageService messageService,DataCallback datacallback) {
		service = messageService;
		callback = datacallback;
	}

	@Override
	public void onFailure(Exception exception, int code, final String msg) {
		// Posting moves the error report onto the handler's thread, where the callback can touch
		// views.
		service.handler.post(new MessageCountErrorRunnable(this,callback,exception,code,msg));
	}
	
	@Override
	public void onSuccess(String response) {
		// Parsing runs before the post, so the handler's thread only dispatches the result.
		final ApiResponse apiResponse = JsonParser.parseMessages(response);
		service.handler.post(new MessageCountResultRunnable(this,apiResponse,callback));
	}
	
}
