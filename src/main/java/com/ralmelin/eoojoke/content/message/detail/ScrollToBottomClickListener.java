/*
 * On click, selects the last adapter row so the chat list jumps to its end.
 */
package com.ralmelin.eoojoke.content.message.detail;

import android.view.View;

class ScrollToBottomClickListener implements View.OnClickListener {

	final MessageDetailActivity activity;

	ScrollToBottomClickListener(MessageDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.listView.setSelection(activity.adapter.getCount() - 1);
	}
}
