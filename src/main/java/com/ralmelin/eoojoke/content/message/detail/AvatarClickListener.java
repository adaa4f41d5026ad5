/*
 * Forwards a tap on a left-row avatar to the adapter's ChatItemListener, passing the message found
 * through the position tag that getView stored on the view.
 */
package com.ralmelin.eoojoke.content.message.detail;

import android.view.View;

class AvatarClickListener implements View.OnClickListener {

	final MessageListAdapter adapter;

	AvatarClickListener(MessageListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		try {
			int position = (Integer) v.getTag();
			if (adapter.listener != null) {
				adapter.listener.onAvatarClick(adapter.getMessage(position));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
