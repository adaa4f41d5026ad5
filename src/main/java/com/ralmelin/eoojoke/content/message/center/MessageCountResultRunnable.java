/*
 * Turns a parsed server reply into a DataCallback result on the handler's thread.
 */
package com.ralmelin.eoojoke.content.message.center;

import com.ralmelin.eoojoke.base.ApiResponse;
import com.ralmelin.eoojoke.content.data.callback.DataCallback;

import java.util.List;

class MessageCountResultRunnable implements Runnable {

	private final ApiResponse response;
	private final DataCallback callback;
	final MessageCountCallback outer;

	MessageCountResultRunnable(MessageCountCallback messagecountcallback,ApiResponse apiresponse,DataCallback datacallback) {
		outer = messagecountcallback;
		response = apiresponse;
		callback = datacallback;
	}

	@Override
	public void run() {
		// A null reply from the parser gives 1001 with an empty message. Server code "0000" gives
		// 0 with the message and data list. Any other code gives 1001 with the server's message
		// and data.
		if(response==null){
			callback.onResult(1001, "", null);
		}else if("0000".equals(response.getCode())){
			callback.onResult(0, response.getMessage(), (List) response.getData());
		}else{
			callback.onResult(1001, response.getMessage(), (List) response.getData());
		}
	}
}
