/*
 * Runnable posted by PicRequestCallback after every successful response; it acts only when the
 * parsed list is null or empty, then shows the footer, toasts that data is current and ends the
 * refresh with the label updated.
 */
package com.ralmelin.eoojoke.content.picturelist;

import android.view.View;

import java.util.List;

class NoMoreDataTask implements Runnable {
	final PicRequestCallback callback;
	private final List items;

	NoMoreDataTask(PicRequestCallback callback, List items) {
		this.callback = callback;
		this.items = items;
	}

	@Override
	public void run() {
		// 如果没有更多数据, 显示更多页面
		if (items == null || items.size() == 0) {
			callback.fragment.footerView.setVisibility(View.VISIBLE);
			callback.fragment.showToast("已经更新到最新数据了...");
			callback.fragment.finishRefresh(false, true);
		}
	}
}
