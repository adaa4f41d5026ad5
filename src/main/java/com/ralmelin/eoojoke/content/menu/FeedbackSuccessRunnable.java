/*
 * Runs on the UI thread after feedback is accepted: it clears the loading state, thanks the user
 * and closes the screen.
 */
package com.ralmelin.eoojoke.content.menu;

class FeedbackSuccessRunnable implements Runnable {

	final FeedbackCallback callback;

	FeedbackSuccessRunnable(FeedbackCallback feedbackcallback) {
		callback = feedbackcallback;
	}
	
	@Override
	public void run() {
		callback.activity.titleBar.hideLoading();
		callback.activity.showLongToast("信息提交成功，感谢您的反馈");
		callback.activity.finish();
	}
}
