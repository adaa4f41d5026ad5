/*
 * Asks the activity for further comments without resetting its page, unlike RefreshRunnable.
 */
package com.ralmelin.eoojoke.content.detail;

/**
 * 加载更多评论
 */
class LoadMoreRunnable implements Runnable {
	final RefreshListener owner;

	LoadMoreRunnable(RefreshListener owner) {
		this.owner = owner;
	}

	public void run() {
		owner.activity.refreshComments();
	}
}
