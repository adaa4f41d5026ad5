package com.ralmelin.eoojoke.content.common.adapter;

import com.ralmelin.eoojoke.content.picture.model.PicInfo;

/**
 * Row button actions of the joke adapters. position is the adapter index, without the list header.
 */
public interface JokeActionListener {
	void onLike(PicInfo picInfo, int position);

	void onComment(PicInfo picInfo, int position);

	void onShare(PicInfo picInfo, int position);

	/**
	 * One call for both directions; the implementation checks whether the joke is already a
	 * favourite.
	 */
	void onFavToggle(PicInfo picInfo, int position);
}
