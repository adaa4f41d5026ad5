/*
 * Opens the detail screen for a tapped row of the user's own jokes.
 */
package com.ralmelin.eoojoke.content.me;

import android.view.View;
import android.widget.AdapterView;

import com.ralmelin.eoojoke.content.detail.JokeDetailActivity;
import com.ralmelin.eoojoke.content.picture.model.PicInfo;

class UserJokeItemClickListener implements AdapterView.OnItemClickListener {
	final UserJokeActivity activity;

	UserJokeItemClickListener(UserJokeActivity userJokeActivity) {
		this.activity = userJokeActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int pos,
			long l) {
		// The empty header takes list position 0, so list position 3 maps to adapter item 2. The
		// detail screen still receives the unshifted 3.
		PicInfo picInfo = activity.adapter.getPic(pos - 1);
		JokeDetailActivity.start(activity, picInfo, pos, false);
	}
}
