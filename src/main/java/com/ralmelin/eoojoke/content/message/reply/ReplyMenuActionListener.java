/*
 * Maps a menu choice for one row to the adapter's ReplyActionListener: 0 opens the comment, 1 the
 * joke and 2 the user, matching the three options ReplyMenuDialog reports.
 */
package com.ralmelin.eoojoke.content.message.reply;

/**
 * 回复的条目上的菜单选项处理
 * 
 */
class ReplyMenuActionListener implements ReplyMenuCallback {
	/**
	 * Captured when the menu opened, so it names the row that was clicked.
	 */
	private final int position;
	final ReplyItemMenuClickListener owner;

	ReplyMenuActionListener(ReplyItemMenuClickListener owner, int position) {
		this.owner = owner;

		this.position = position;
	}

	@Override
	public void onMenuOption(int action) {
		if (owner.adapter.listener != null) {
			if (action == 0) {
				owner.adapter.listener.onCommentClicked(owner.adapter
						.getReplyAt(position));
			} else if (action == 1) {
				owner.adapter.listener.onJokeClicked(owner.adapter
						.getReplyAt(position));
			} else if (action == 2) {
				owner.adapter.listener.onUserClicked(owner.adapter
						.getReplyAt(position));
			}
		}
	}
}
