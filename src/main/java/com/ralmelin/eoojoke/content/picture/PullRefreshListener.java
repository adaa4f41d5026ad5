/*
 * Maps pull gestures to requests: pulling down asks for a list that replaces the shown items,
 * pulling up for items appended after them.
 */
package com.ralmelin.eoojoke.content.picture;

import com.ralmelin.eoolib.pulltorefresh.OnRefreshListener;
import com.ralmelin.eoolib.pulltorefresh.RefreshEvent;

class PullRefreshListener implements OnRefreshListener {
	PullRefreshListener(PicturesFragment picturesFragment) {
		fragment = picturesFragment;
	}

	@Override
	public void onPullDownToRefresh(RefreshEvent event) {
		fragment.requestPics(true);
	}

	@Override
	public void onPullUpToRefresh(RefreshEvent event) {
		fragment.requestPics(false);
	}

	final PicturesFragment fragment;
}
