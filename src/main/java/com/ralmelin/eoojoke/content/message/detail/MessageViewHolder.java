/*
 * Caches the views of one inflated row and is stored as the row's tag, so getView can bind again
 * without looking them up.
 */
package com.ralmelin.eoojoke.content.message.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class MessageViewHolder {

	ImageView avatar;
	TextView content;
	View container;
	View timeLayout;
	TextView timeText;
	final MessageListAdapter adapter;

	MessageViewHolder(MessageListAdapter adapter) {
		this.adapter = adapter;
	}
}
