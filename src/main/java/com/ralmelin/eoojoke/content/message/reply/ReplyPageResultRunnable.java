/*
 * Hands a parsed page of replies to the DataCallback on the handler's thread as status 0 with an
 * empty message.
 */
package com.ralmelin.eoojoke.content.message.reply;

import com.ralmelin.eoojoke.content.data.callback.DataCallback;

import java.util.List;

/**
 * 获取回复回调结果
 * 
 */
class ReplyPageResultRunnable implements Runnable {

	final ReplyPageRequestCallback owner;
	private final DataCallback callback;
	private final List result;

	ReplyPageResultRunnable(ReplyPageRequestCallback owner,
			DataCallback callback, List result) {
		this.owner = owner;
		this.callback = callback;
		this.result = result;
	}

	@Override
	public void run() {
		callback.onResult(0, "", result);
	}
}
