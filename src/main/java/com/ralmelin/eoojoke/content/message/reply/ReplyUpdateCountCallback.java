/*
 * Receives the outcome of the update request from ReplyActivity.markRead, casting its result to
 * Integer: the updated count, 0 for a rejected update, or null for errors and missing login.
 */
package com.ralmelin.eoojoke.content.message.reply;

import com.ralmelin.eoojoke.content.data.callback.DataCallback;

/**
 * 更新回复读取状态回调接口
 * 
 */
class ReplyUpdateCountCallback implements DataCallback {
	final ReplyActivity activity;

	ReplyUpdateCountCallback(ReplyActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onResult(int status, String error, Object result) {
		handleResult(status, error, (Integer) result);
	}

	public void handleResult(int status, String error, Integer result) {

	}
}
