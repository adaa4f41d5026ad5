/*
 * Opens the reply, copy and profile dialog for a tapped comment row.
 */
package com.ralmelin.eoojoke.content.detail;

import android.view.View;
import android.widget.AdapterView;

import com.ralmelin.eoojoke.content.detail.share.CommentShareDialog;

class ItemClickListener implements AdapterView.OnItemClickListener {
	final JokeDetailActivity activity;

	ItemClickListener(JokeDetailActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Two list positions come before the adapter's items, so position 2 is comment 0 and taps
		// on the first two positions do nothing.
		if (position - 2 >= 0) {
			new CommentShareDialog(activity, activity.picInfo,
					activity.adapter.getComment(position - 2)).show();
		}
	}
}
