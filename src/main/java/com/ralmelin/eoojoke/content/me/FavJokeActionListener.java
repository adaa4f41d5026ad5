/*
 * Forwards the share, like, favorite-toggle and comment actions from a favorites row to the
 * favorites activity or to the detail screen. Like only shows a toast.
 */
package com.ralmelin.eoojoke.content.me;

import com.ralmelin.eoojoke.content.common.adapter.JokeActionListener;
import com.ralmelin.eoojoke.content.detail.JokeDetailActivity;
import com.ralmelin.eoojoke.content.picture.model.PicInfo;

class FavJokeActionListener implements JokeActionListener {
	final FavActivity activity;

	FavJokeActionListener(FavActivity favActivity) {
		this.activity = favActivity;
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
		activity.toggleFav(picInfo, pos);
	}

	@Override
	public void onComment(PicInfo picInfo, int pos) {
		// Comment opens the detail screen with pos + 1 and the flag true, whereas a plain row tap
		// passes its raw list position and false.
		JokeDetailActivity.start(activity, picInfo, pos + 1, true);
	}

}
