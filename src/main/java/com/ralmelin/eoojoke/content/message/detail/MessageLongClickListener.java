/*
 * Reports a long press on a left-side bubble to the adapter's listener, looking the message up by
 * the position tag; returning false leaves the event unconsumed.
 */
package com.ralmelin.eoojoke.content.message.detail;

import android.view.View;

class MessageLongClickListener implements View.OnLongClickListener {

	final MessageListAdapter adapter;

	MessageLongClickListener(MessageListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public boolean onLongClick(View v) {
		try {
			int position = (Integer) v.getTag();
			if (adapter.listener != null) {
				adapter.listener.onMessageLongClick(adapter.getMessage(position));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
}
