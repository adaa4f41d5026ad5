/*
 * After every edit, writes the current length over the activity's maxLength into its counter view,
 * e.g. 12 typed characters with a limit of 200 give "12 / 200"; the other two hooks do nothing.
 */
package com.ralmelin.eoojoke.content.menu;

import android.text.Editable;
import android.text.TextWatcher;

class FeedbackTextWatcher implements TextWatcher {

	final FeedbackActivity activity;

	FeedbackTextWatcher(FeedbackActivity feedbackActivity) {
		activity = feedbackActivity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.countView.setText(s.length() + " / " + activity.maxLength);
	}
}
