/*
 * Sends a click on the title bar's left button to the feedback screen's onBackPressed, so it acts
 * like the system back key.
 */
package com.ralmelin.eoojoke.content.menu;

import android.view.View;

class FeedbackBackListener implements View.OnClickListener {

	final FeedbackActivity activity;

	FeedbackBackListener(FeedbackActivity feedbackActivity) {
		activity = feedbackActivity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
	
}
