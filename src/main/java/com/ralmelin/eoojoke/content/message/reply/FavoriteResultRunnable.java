/*
 * Delivers a parsed favorites list to the DataCallback on the handler's thread with status 0 and
 * an empty message, the values ReplyDetailCallback treats as success.
 */
package com.ralmelin.eoojoke.content.message.reply;

import com.ralmelin.eoojoke.content.data.callback.DataCallback;

import java.util.List;

/**
 * 获取最爱信息成功回调
 * 
 */
class FavoriteResultRunnable implements Runnable {

	final FavoriteRequestCallback owner;
	private final DataCallback callback;
	private final List result;

	FavoriteResultRunnable(FavoriteRequestCallback owner,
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
