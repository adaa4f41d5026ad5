/*
 * Forwards item actions from the picture adapter to the fragment or the detail screen; like is
 * ignored.
 */
package com.ralmelin.eoojoke.content.picturelist;

import com.ralmelin.eoojoke.content.common.adapter.JokeActionListener;
import com.ralmelin.eoojoke.content.detail.JokeDetailActivity;
import com.ralmelin.eoojoke.content.picture.model.PicInfo;

class PicActionHandler implements JokeActionListener {
	final PictureListFragment fragment;

	PicActionHandler(PictureListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onShare(PicInfo picInfo, int position) {
		fragment.share(picInfo);
	}

	@Override
	public void onLike(PicInfo picInfo, int position) {

	}

	@Override
	public void onFavToggle(PicInfo picInfo, int position) {
		fragment.toggleFavorite(picInfo, position);
	}

	@Override
	public void onComment(PicInfo picInfo, int position) {
		// position + 1 turns the adapter position into the ListView position counted with the
		// header, the value PictureItemClickListener passes; the true flag is what differs from
		// that path.
		JokeDetailActivity.start(fragment.getActivity(), picInfo, position + 1, true);
	}

}
