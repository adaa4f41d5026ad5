/*
 * Marks a clicked reply as read by setting its selected flag, then redraws the list so the row's
 * unread badge disappears.
 */
package com.ralmelin.eoojoke.content.message.reply;

import android.view.View;
import android.widget.AdapterView;

/**
 * 回复的View点击监听器
 * 
 */
class ReplyItemClickListener implements AdapterView.OnItemClickListener {
	final ReplyActivity activity;

	ReplyItemClickListener(ReplyActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// 列表有一个头部View，所以位置减一
		activity.adapter.getReplyAt(position - 1).setSelected(true);
		// Setting the flag on the model alone does not rebind the visible rows.
		activity.adapter.notifyDataSetChanged();
	}
}
