/*
 * Keeps the views of one pinned system or site row for reuse through the row's view tag.
 */
package com.ralmelin.eoojoke.content.message.center;

import android.widget.ImageView;
import android.widget.TextView;

import com.ralmelin.eoojoke.common.view.TipsView;

class SystemViewHolder {
	final MessageAdapter adapter;
	ImageView icon;
	TextView name;
	TipsView tips;
	
	SystemViewHolder(MessageAdapter messageAdapter) {
		adapter = messageAdapter;
	}
}
