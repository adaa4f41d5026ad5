/*
 * Turns list refresh gestures into page requests. Pull-down resets ReplyActivity.pageNum to 0 so
 * the result replaces the list, while pull-up requests the next page at the current pageNum.
 */
package com.ralmelin.eoojoke.content.message.reply;

import com.ralmelin.eoolib.pulltorefresh.OnRefreshListener;
import com.ralmelin.eoolib.pulltorefresh.RefreshEvent;

/**
 * 下拉刷新监听器
 * 
 * 
 */
class ReplyRefreshListener implements OnRefreshListener {

	final ReplyActivity activity;

	ReplyRefreshListener(ReplyActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(RefreshEvent e) {
		activity.pageNum = 0;
		activity.requestPage();
	}

	@Override
	public void onPullUpToRefresh(RefreshEvent refreshEvent) {
		activity.requestPage();
	}
}
