/*
 * Turns pull gestures on the user's-jokes list into loads. A pull-down restarts from page 0 and
 * clears the list; a pull-up appends the next page.
 */
package com.ralmelin.eoojoke.content.me;

import com.ralmelin.eoolib.pulltorefresh.OnRefreshListener;
import com.ralmelin.eoolib.pulltorefresh.RefreshEvent;

class UserJokeRefreshListener implements OnRefreshListener {
	final UserJokeActivity activity;

	UserJokeRefreshListener(UserJokeActivity userJokeActivity) {
		this.activity = userJokeActivity;
	}

	@Override
	public void onPullDownToRefresh(RefreshEvent refreshEvent) {
		// Reset before loadData, because loadData puts pageNum into the request URL.
		activity.pageNum = 0;
		activity.loadData(true);
	}

	@Override
	public void onPullUpToRefresh(RefreshEvent refreshEvent) {
		// pageNum is left as the last success set it, so this requests the next unseen page.
		activity.loadData(false);
	}

}
