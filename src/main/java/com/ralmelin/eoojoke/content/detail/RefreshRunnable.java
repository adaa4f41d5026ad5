/*
 * Resets the activity's page to 0 before reloading, so the fetch starts over from the first page.
 */
package com.ralmelin.eoojoke.content.detail;

/**
 * 刷新评论
 */
class RefreshRunnable implements Runnable {
	final RefreshListener owner;

	RefreshRunnable(RefreshListener owner) {
		this.owner = owner;
	}

	public void run() {
		owner.activity.page = 0;
		owner.activity.refreshComments();
	}
}
