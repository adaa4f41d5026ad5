/*
 * Opens the detail screen for a tapped picture row.
 */
package com.ralmelin.eoojoke.content.picture;

import android.view.View;
import android.widget.AdapterView;

import com.ralmelin.eoojoke.content.detail.JokeDetailActivity;

class ItemClickListener implements AdapterView.OnItemClickListener {
	ItemClickListener(PicturesFragment picturesFragment) {
		fragment = picturesFragment;
	}

	/**
	 * Row 0 is the blank header, so row 1 maps to adapter item 0, while the detail screen still
	 * gets the header-inclusive position, as with PicActionListener's position + 1.
	 */
	@Override
	public void onItemClick(AdapterView parent, View itemView, int position, long id) {
		// position includes the list header, hence the offset
		JokeDetailActivity.start(
				fragment.getActivity(),
				fragment.adapter.getPic(position - 1), position, false);
	}

	final PicturesFragment fragment;
}
