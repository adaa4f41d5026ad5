/*
 * Turns the body of an update response into a DataCallback result on the handler's thread.
 */
package com.ralmelin.eoojoke.content.message.reply;

import com.ralmelin.eoojoke.content.data.callback.DataCallback;

/**
 * 更新消息读取状态回调结果
 * 
 * 
 */
class ReplyUpdateResultRunnable implements Runnable {

	final ReplyUpdateRequestCallback owner;
	private final String text;
	private final DataCallback callback;

	ReplyUpdateResultRunnable(ReplyUpdateRequestCallback owner, String text,
			DataCallback callback) {
		this.owner = owner;
		this.text = text;
		this.callback = callback;
	}

	@Override
	public void run() {
		int result = -1;
		try {
			result = Integer.parseInt(text);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Unparsable text leaves result at -1. "3" gives status 0 with count 3, while "0" or
		// non-numeric text gives status 1001 with the raw body as the message and 0 as the result.
		if (result > 0) {
			callback.onResult(0, "", result);
		} else {
			callback.onResult(1001, text, 0);
		}
	}
}
