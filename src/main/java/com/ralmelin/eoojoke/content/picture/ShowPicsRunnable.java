/*
 * Deferred UI step for a non-empty result: it reveals the footer, adds the pictures, clearing
 * first when refresh is true, and ends the refresh as successful.
 */
package com.ralmelin.eoojoke.content.picture;

import android.view.View;

import java.util.List;

class ShowPicsRunnable implements Runnable {
	ShowPicsRunnable(PicsRequestCallback callback, List pics, boolean refresh) {
		request = callback;
		this.pics = pics;
		this.refresh = refresh;
	}

	@Override
	public void run() {
		request.fragment.footerView.setVisibility(View.VISIBLE);
		request.fragment.showPics(pics, refresh);
		request.fragment.onRefreshComplete(false, true);
	}

	final PicsRequestCallback request;
	private final List pics;
	private final boolean refresh;
}
