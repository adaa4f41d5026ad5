/*
 * Handles one page of replies for ReplyActivity. On status 0 it appends the page and then reports
 * the unread rows as read. Otherwise it shows the error and ends the refresh without more data or
 * a new update time.
 */
package com.ralmelin.eoojoke.content.message.reply;

import com.ralmelin.eoojoke.content.data.callback.DataCallback;

import java.util.List;

/**
 * 请求数据回调接口
 * 
 */
class ReplyPageCallback implements DataCallback {

	final ReplyActivity activity;

	ReplyPageCallback(ReplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(int status, String error, Object result) {
		handleResult(status, error, (List) result);
	}

	public void handleResult(int status, String error, List result) {
		if (status == 0) {
			activity.onListLoaded(result);
			activity.markRead(result);
		} else {
			activity.showToast(error);
			activity.updateFooter(false, false);
		}
	}
}
