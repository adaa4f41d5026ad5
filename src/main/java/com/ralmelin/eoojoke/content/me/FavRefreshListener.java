/*
 * Turns pull gestures on the favorites list into loads, passing true to loadFav for a pull-down
 * and false for a pull-up.
 */
package com.ralmelin.eoojoke.content.me;

import com.ralmelin.eoolib.pulltorefresh.OnRefreshListener;
import com.ralmelin.eoolib.pulltorefresh.RefreshEvent;

class FavRefreshListener implements OnRefreshListener {
	final FavActivity activity;

	FavRefreshListener(FavActivity favActivity) {
		this.activity = favActivity;
	}

	@Override
	public void onPullDownToRefresh(RefreshEvent re) {
		activity.loadFav(true);
	}

	@Override
	public void onPullUpToRefresh(RefreshEvent re) {
		activity.loadFav(false);
	}

}
