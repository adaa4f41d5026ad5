/*
 * Caches the child views of one inflated reply row so ReplyAdapter.getView can rebind recycled
 * rows without looking the views up again; the fields are filled once, when the row is inflated.
 */
package com.ralmelin.eoojoke.content.message.reply;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 回复ListView的条目适配器对应ViewHolder对象
 * 
 */
class ReplyViewHolder {
	final ReplyAdapter adapter;
	TextView nameView;
	TextView timeView;
	TextView contentView;
	ImageView avatarView;

	TextView quoteNameView;
	TextView quoteTimeView;
	TextView quoteContentView;
	ImageView quoteAvatarView;
	ImageView unreadBadge;
	ImageView moreButton;

	ReplyViewHolder(ReplyAdapter adapter) {
		this.adapter = adapter;
	}

}
