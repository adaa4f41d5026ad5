/*
 * Sends title bar back-button clicks to the activity's back handling, so both behave the same.
 */
package com.ralmelin.eoojoke.content.message.reply;

import android.view.View;

/**
 * 响应返回键
 * 
 * 
 */
class ReplyBackClickListener implements View.OnClickListener {
	final ReplyActivity activity;

	ReplyBackClickListener(ReplyActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
