/*
 * Submit button handler for the feedback screen; the title bar's loading state is its guard
 * against sending twice.
 */
package com.ralmelin.eoojoke.content.menu;

import android.view.View;

class FeedbackSubmitListener implements View.OnClickListener {

	final FeedbackActivity activity;

	FeedbackSubmitListener(FeedbackActivity feedbackActivity) {
		activity = feedbackActivity;
	}

	@Override
	public void onClick(View v) {
		// While a request is pending, a tap only shows a wait toast and sends nothing.
		if (activity.titleBar.isLoading()) {
			activity.showToast("正在提交信息，请稍后");
		} else {
			String content = activity.contentEdit.getText().toString();
			activity.sendFeedback(content);
		}
	}
}
