/*
 * Turns a comment fetch result into screen updates on the detail activity: code 0 passes the list
 * to showComments, and any other code is handled as a failure.
 */
package com.ralmelin.eoojoke.content.detail;

import android.view.View;

import com.ralmelin.eoojoke.R;
import com.ralmelin.eoojoke.content.data.callback.DataCallback;

import java.util.List;

class CommentCallback implements DataCallback<List> {
	final JokeDetailActivity activity;

	CommentCallback(JokeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(int errorCode, String msg, List data) {
		if (errorCode == 0) {
			activity.showComments(data);
		} else {
			activity.listView.onPullDownRefreshComplete();
			activity.listView.onPullUpRefreshComplete();
			activity.showToast(msg);

			// Only when no comment is listed yet does a failure replace the loading view with the
			// failure notice; comments already shown stay visible.
			if (activity.adapter.getCount() == 0) {
				activity.emptyText.setText(R.string.comment_load_failed);
				activity.loadingView.setVisibility(View.GONE);
				activity.emptyView.setVisibility(View.VISIBLE);
			}
		}
	}
}
