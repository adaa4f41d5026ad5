/*
 * Ties a dialog choice to the one message that was long-pressed: delete and copy go back to the
 * activity, while the user action opens the profile of that message's sender. Any other action
 * code does nothing.
 */
package com.ralmelin.eoojoke.content.message.detail;

import com.ralmelin.eoojoke.content.model.ChatInfo;
import com.ralmelin.eoojoke.content.user.UserDetailActivity;

class MessageMenuListener implements MenuActionListener {

	final MessageDetailActivity activity;
	private final ChatInfo info;

	MessageMenuListener(MessageDetailActivity activity, ChatInfo info) {
		this.activity = activity;
		this.info = info;
	}

	@Override
	public void onMenuAction(int action) {
		if (action == MessageActionDialog.ACTION_DELETE) {
			activity.deleteMessage(info);
		} else if (action == MessageActionDialog.ACTION_COPY) {
			activity.copyToClipboard(info.getContent());
		} else if (action == MessageActionDialog.ACTION_USER) {
			UserDetailActivity.start(activity, info.getFromUserId());
		}
	}
}
