/*
 * Deferred UI step posted after every successful response; it acts only when the parsed list is
 * null or empty, showing the footer and a toast and ending the refresh as successful.
 */
package com.ralmelin.eoojoke.content.picture;

import android.view.View;

import java.util.List;

class EmptyResultRunnable implements Runnable {
	EmptyResultRunnable(PicsRequestCallback callback, List pics) {
		request = callback;
		this.pics = pics;
	}

	@Override
	public void run() {
		if (pics == null || pics.size() == 0) {
			(request.fragment.footerView).setVisibility(View.VISIBLE);
			request.fragment.showToast("已经更新到最新数据了...");
			request.fragment.onRefreshComplete(false, true);
		}
	}

	final PicsRequestCallback request;
	private final List pics;
}
