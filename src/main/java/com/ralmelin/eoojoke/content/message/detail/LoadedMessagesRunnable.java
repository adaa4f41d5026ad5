/*
 * Runs on the activity's handler after a delay to put already stored older messages at the top of
 * the list.
 */
package com.ralmelin.eoojoke.content.message.detail;

import java.util.List;

class LoadedMessagesRunnable implements Runnable {

	private final List messages;
	final MessageDetailActivity activity;

	LoadedMessagesRunnable(MessageDetailActivity activity, List messages) {
		this.activity = activity;
		this.messages = messages;
	}

	@Override
	public void run() {
		activity.adapter.prependMessages(messages);
		activity.adapter.notifyDataSetChanged();
		// Selecting the last inserted item keeps the previously top message just below it; when
		// the list held nothing before, no selection is made.
		if (activity.adapter.getCount() > messages.size()) {
			activity.listView.setSelection(messages.size() - 1);
		}
	}

}
