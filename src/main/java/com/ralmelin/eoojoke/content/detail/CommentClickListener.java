/*
 * Opens the comment screen as a new top-level comment when the detail page's input is tapped. It
 * passes the item's index as the joke id and its height as the joke type, the same pair used for
 * loading comments and favorites.
 */
package com.ralmelin.eoojoke.content.detail;

import android.view.View;

import com.ralmelin.eoojoke.content.comment.CommentActivity;

class CommentClickListener implements View.OnClickListener {
    final JokeDetailActivity activity;

    CommentClickListener(JokeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    	if (activity.picInfo != null) {
			CommentActivity.start(activity,
					activity.picInfo.getIndex(),
					activity.picInfo.getHeight(), null);
		}
    }

}
