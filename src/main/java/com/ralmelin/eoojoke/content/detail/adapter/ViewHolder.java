/*
 * Caches a comment row's four views so that getView looks them up only once for each inflated row.
 */
package com.ralmelin.eoojoke.content.detail.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
	final CommentAdapter owner;
	TextView nameView;
	TextView timeView;
	TextView contentView;
	ImageView avatarView;

	ViewHolder(CommentAdapter owner) {
		super();
		this.owner = owner;
	}
}
