/*
 * Forwards message list taps to openMessage after removing the list's header offset.
 */
package com.ralmelin.eoojoke.content.message.center;

import android.view.View;
import android.widget.AdapterView;

class MessageItemClickListener implements AdapterView.OnItemClickListener {

	final MessageCenterActivity activity;

	MessageItemClickListener(MessageCenterActivity messageCenterActivity) {
		activity = messageCenterActivity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
	long id) {
		// The header from initListView takes position 0, so ListView position 1 is adapter index
		// 0.
		activity.openMessage(position-1);
	}
	
}
