/*
 * Forwards the share, like, favorite-toggle and comment actions from a row of the user's own
 * jokes. Like only shows a toast; favorite toggling goes through the activity's static accessor.
 */
package com.ralmelin.eoojoke.content.me;

import com.ralmelin.eoojoke.content.common.adapter.JokeActionListener;
import com.ralmelin.eoojoke.content.detail.JokeDetailActivity;
import com.ralmelin.eoojoke.content.picture.model.PicInfo;

class UserJokeActionListener implements JokeActionListener {
	final UserJokeActivity activity;

	UserJokeActionListener(UserJokeActivity userJokeActivity) {
		this.activity = userJokeActivity;
	}

	@Override
	public void onShare(PicInfo picInfo, int pos) {
		activity.share(picInfo);
	}

	@Override
	public void onLike(PicInfo picInfo, int pos) {
		activity.showToast("onLike");
	}

	@Override
	public void onFavToggle(PicInfo picInfo, int pos) {
		UserJokeActivity.accessToggleFav(activity, picInfo, pos);
	}

	@Override
	public void onComment(PicInfo picInfo, int pos) {
		// Comment opens the detail screen with pos + 1 and true, while a plain row tap sends the
		// raw list position and false.
		JokeDetailActivity.start(activity, picInfo, pos + 1, true);
	}

}
