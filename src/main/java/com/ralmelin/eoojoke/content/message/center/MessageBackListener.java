/*
 * Sends a click on the message center title bar's left button to the activity's onBackPressed.
 */
package com.ralmelin.eoojoke.content.message.center;

import android.view.View;

class MessageBackListener implements View.OnClickListener {

	final MessageCenterActivity activity;

	MessageBackListener(MessageCenterActivity messageCenterActivity) {
		activity = messageCenterActivity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
