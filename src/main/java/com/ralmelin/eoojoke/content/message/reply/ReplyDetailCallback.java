/*
 * Ends the joke-detail lookup started by ReplyActivity.onJokeClicked: it hides the title bar
 * loading indicator whichever way the lookup ends, then opens the first returned picture on status
 * 0 or shows the error message as a toast.
 */
package com.ralmelin.eoojoke.content.message.reply;

import com.ralmelin.eoojoke.content.data.callback.DataCallback;

import java.util.List;

/**
 * 回复详情回调接口
 * 
 */
class ReplyDetailCallback implements DataCallback {
	final ReplyActivity activity;

	ReplyDetailCallback(ReplyActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onResult(int status, String error, Object result) {
		handleResult(status, error, (List) result);
	}

	public void handleResult(int status, String error, List result) {

		activity.titleBar.hideLoading();
		if (status == 0) {
			activity.openFirstPicture(result);
		} else {
			activity.showToast(error);
		}
	}

}
