/*
 * Keeps the views of one conversation row so a recycled view can be bound again without repeating
 * findViewById.
 */
package com.ralmelin.eoojoke.content.message.center;

import android.widget.ImageView;
import android.widget.TextView;

import com.ralmelin.eoojoke.common.view.TipsView;

class MessageViewHolder {
	final MessageAdapter adapter;
	ImageView icon;
	TextView title;
	TextView content;
	TipsView tips;
	TextView time;
	
	MessageViewHolder(MessageAdapter messageAdapter) {
		adapter = messageAdapter;
	}
}
