/*
 * Handles the send reply by always hiding the loading indicator, which allows sending again.
 * Success needs code 0 and a returned ChatInfo; then the newest messages are fetched from the
 * server and the input is cleared, and otherwise a fixed failure toast appears.
 */
package com.ralmelin.eoojoke.content.message.detail;

import com.ralmelin.eoojoke.content.data.callback.DataCallback;
import com.ralmelin.eoojoke.content.model.ChatInfo;

class SendMessageCallback implements DataCallback {

	final MessageDetailActivity activity;

	SendMessageCallback(MessageDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(int code, String message, Object data) {
		handleSendResult(code, message, (ChatInfo) data);
	}

	public void handleSendResult(int code, String message, ChatInfo info) {
		activity.titleBar.hideLoading();
		if (code == 0 && info != null) {
			activity.loadLatestMessages();
			activity.inputEdit.setText("");
		} else {
			activity.showToast("发送失败！");
		}
	}

}
