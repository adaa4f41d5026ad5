/*
 * Applies a delete result to the chat screen. The title bar spinner is hidden for either outcome;
 * on code 0 the message leaves the adapter and the local database before the list redraws,
 * otherwise the returned message is toasted. The Integer cast also accepts the null data of error
 * results.
 */
package com.ralmelin.eoojoke.content.message.detail;

import com.ralmelin.eoojoke.content.data.callback.DataCallback;
import com.ralmelin.eoojoke.content.model.ChatInfo;
import com.ralmelin.eoojoke.db.EooDB;

class DeleteMessageCallback implements DataCallback {

	final MessageDetailActivity activity;
	private final ChatInfo chatInfo;

	DeleteMessageCallback(MessageDetailActivity activity, ChatInfo chatInfo) {
		this.activity = activity;
		this.chatInfo = chatInfo;
	}

	@Override
	public void onResult(int code, String message, Object data) {
		handleResult(code, message, (Integer) data);
	}

	public void handleResult(int code, String message, Integer count) {
		activity.titleBar.hideLoading();
		if (code == 0) {
			activity.adapter.remove(chatInfo);
			EooDB.getInstance().deleteChats(chatInfo.getId());
			activity.adapter.notifyDataSetChanged();
		} else {
			activity.showToast(message);
		}
	}
}
