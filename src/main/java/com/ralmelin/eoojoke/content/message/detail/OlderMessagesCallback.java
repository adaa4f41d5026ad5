/*
 * Receives the server reply for older messages, always ends the pull-down refresh, then on code 0
 * prepends the list above the current items or otherwise toasts the server's message.
 */
package com.ralmelin.eoojoke.content.message.detail;

import com.ralmelin.eoojoke.content.data.callback.DataCallback;

import java.util.List;

class OlderMessagesCallback implements DataCallback {

	final MessageDetailActivity activity;

	OlderMessagesCallback(MessageDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(int code, String message, Object data) {
		handleResult(code, message, (List) data);
	}

	public void handleResult(int code, String message, List list) {
		activity.refreshListView.onPullDownRefreshComplete();
		if (code == 0) {
			activity.prependMessages(list);
		} else {
			activity.showToast(message);
		}
	}
}
