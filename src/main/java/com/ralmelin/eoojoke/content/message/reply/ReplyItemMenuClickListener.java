/*
 * Opens a new ReplyMenuDialog for the row whose more button was clicked, reading the row position
 * from the button's -100 tag that ReplyAdapter.getView sets on every bind.
 */
package com.ralmelin.eoojoke.content.message.reply;

import android.view.View;

/**
 * 回复的条目上的菜单按钮点击监听器
 * 
 */
class ReplyItemMenuClickListener implements View.OnClickListener {
	final ReplyAdapter adapter;

	ReplyItemMenuClickListener(ReplyAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		final int position = (Integer) v.getTag(-100);

		ReplyMenuDialog dialog = new ReplyMenuDialog(adapter.context);
		dialog.setCallback(new ReplyMenuActionListener(this, position));
		dialog.show();

	}

}
