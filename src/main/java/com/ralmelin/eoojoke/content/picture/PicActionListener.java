/*
 * Passes the adapter's per-row button actions to PicturesFragment: share and favorite toggle go to
 * fragment methods, like only shows a toast, and comment opens the detail screen with its last
 * flag true.
 */
package com.ralmelin.eoojoke.content.picture;

import com.ralmelin.eoojoke.content.common.adapter.JokeActionListener;
import com.ralmelin.eoojoke.content.detail.JokeDetailActivity;
import com.ralmelin.eoojoke.content.picture.model.PicInfo;

class PicActionListener implements JokeActionListener
{
	PicActionListener(PicturesFragment picturesFragment) {
		fragment = picturesFragment;
	}
	@Override
	public void onShare(PicInfo picInfo, int position) {
		fragment.share(picInfo);
	}

	@Override
	public void onLike(PicInfo picInfo, int position) {
		fragment.showToast("onLike"); 
	}

	@Override
	public void onFavToggle(PicInfo picInfo, int position) {
		fragment.toggleFav(picInfo, position);
	}
	
	/**
	 * Adding 1 turns the adapter position into the header-inclusive list position that
	 * ItemClickListener also passes.
	 */
	@Override
	public void onComment(PicInfo picInfo, int position) {
		JokeDetailActivity.start(fragment.getActivity(), picInfo, position + 1, true);
	}

	final PicturesFragment fragment;
}
