/*
 * Starts a server refresh when the message list is pulled down.
 */
package com.ralmelin.eoojoke.content.message.center;

import com.ralmelin.eoolib.pulltorefresh.OnRefreshListener;
import com.ralmelin.eoolib.pulltorefresh.RefreshEvent;

class MessageRefreshListener implements OnRefreshListener {

	final MessageCenterActivity activity;

	MessageRefreshListener(MessageCenterActivity messageCenterActivity) {
		activity = messageCenterActivity;
	}

	@Override
	public void onPullDownToRefresh(RefreshEvent event) {
		activity.refreshMessages();
	}

	/**
	 * Left empty because initRefresh turns off pull-up and scroll loading, so this is not expected
	 * to fire.
	 */
	@Override
	public void onPullUpToRefresh(RefreshEvent event) {
	}
}
