/*
 * When the view gains focus, moves the chat list to its last row; losing focus leaves the list
 * where it is.
 */
package com.ralmelin.eoojoke.content.message.detail;

import android.view.View;

class ScrollToBottomFocusListener implements View.OnFocusChangeListener {

	final MessageDetailActivity activity;

	ScrollToBottomFocusListener(MessageDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			activity.listView.setSelection(activity.adapter.getCount() - 1);
		}
	}
}
