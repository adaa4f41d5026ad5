/*
 * Receives the refresh outcome, ends the pull-down indicator at once, and hands the result to
 * QueryResultRunnable 150 ms later.
 */
package com.ralmelin.eoojoke.content.message.center;

import com.ralmelin.eoojoke.content.data.callback.DataCallback;

import java.util.List;

class MessageQueryCallback implements DataCallback {

	final MessageCenterActivity activity;

	MessageQueryCallback(MessageCenterActivity messageCenterActivity) {
		activity = messageCenterActivity;
	}

	@Override
	public void onResult(int code, String msg, Object obj) {
		onQueryResult(code,msg,(List)obj);
	}
	
	public void onQueryResult(final int code, final String msg, final List messages) {
		activity.refreshList.onPullDownRefreshComplete();
		// The result is handled on the activity's handler after a 150 ms delay, after the refresh
		// indicator has been told to close.
		activity.handler.postDelayed(new QueryResultRunnable(this,code,messages,msg), 150);
	}
}
