/*
 * Sends any click to the activity's onBackPressed.
 */
package com.ralmelin.eoojoke.content.message.detail;

import android.view.View;

class BackClickListener implements View.OnClickListener {

	final MessageDetailActivity activity;

	BackClickListener(MessageDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
