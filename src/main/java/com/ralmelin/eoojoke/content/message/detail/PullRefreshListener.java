/*
 * Pulling the chat list down makes the activity load older messages from local storage; pulling up
 * does nothing.
 */
package com.ralmelin.eoojoke.content.message.detail;

import com.ralmelin.eoolib.pulltorefresh.OnRefreshListener;
import com.ralmelin.eoolib.pulltorefresh.RefreshEvent;

class PullRefreshListener implements OnRefreshListener {

	final MessageDetailActivity activity;

	PullRefreshListener(MessageDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(RefreshEvent event) {
		activity.loadOlderLocalMessages();
	}

	@Override
	public void onPullUpToRefresh(RefreshEvent event) {
	}
}
