/*
 * Runnable posted by PicRequestCallback once a response holds data: shows the footer, adds the
 * converted pictures to the list, clearing it first when isRefresh, then ends the refresh and
 * updates the last-updated label.
 */
package com.ralmelin.eoojoke.content.picturelist;

import android.view.View;

import java.util.List;

class AppendDataTask implements Runnable {
	final PicRequestCallback callback;
	private final List items;
	private final boolean isRefresh;

	AppendDataTask(PicRequestCallback callback, List items, boolean isRefresh) {
		this.callback = callback;
		this.items = items;
		this.isRefresh = isRefresh;
	}

	@Override
	public void run() {
		callback.fragment.footerView.setVisibility(View.VISIBLE);
		callback.fragment.updateList(items, isRefresh);
		callback.fragment.finishRefresh(false, true);
	}
}
