/*
 * Maps pull gestures to comment reloads, each posted 100 ms later on a Handler of the calling
 * thread: pulling down restarts from page 0, pulling up fetches more.
 */
package com.ralmelin.eoojoke.content.detail;

import android.os.Handler;

import com.ralmelin.eoolib.pulltorefresh.OnRefreshListener;
import com.ralmelin.eoolib.pulltorefresh.RefreshEvent;

class RefreshListener implements OnRefreshListener {
	final JokeDetailActivity activity;

	RefreshListener(JokeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(RefreshEvent event) {
		new Handler().postDelayed(new RefreshRunnable(this), 100);
	}

	@Override
	public void onPullUpToRefresh(RefreshEvent event) {
		new Handler().postDelayed(new LoadMoreRunnable(this), 100);
	}
}
