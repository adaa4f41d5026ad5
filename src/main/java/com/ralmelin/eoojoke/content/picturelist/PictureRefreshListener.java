/*
 * Connects the pull-to-refresh gestures to loadPictures: pulling down passes true so results
 * replace the list, pulling up passes false so results are appended.
 */
package com.ralmelin.eoojoke.content.picturelist;

import com.ralmelin.eoolib.pulltorefresh.OnRefreshListener;
import com.ralmelin.eoolib.pulltorefresh.RefreshEvent;

class PictureRefreshListener implements OnRefreshListener {
	final PictureListFragment fragment;

	PictureRefreshListener(PictureListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(RefreshEvent event) {
		fragment.loadPictures(true);
	}

	@Override
	public void onPullUpToRefresh(RefreshEvent event) {
		fragment.loadPictures(false);
	}
}
