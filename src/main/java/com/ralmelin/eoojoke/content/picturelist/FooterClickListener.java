/*
 * Opens AllJokesActivity with 2 when the footer's id_jokes view is tapped; 2 is the same number
 * the picture list uses as its joke type.
 */
package com.ralmelin.eoojoke.content.picturelist;

import android.view.View;

import com.ralmelin.eoojoke.content.all.AllJokesActivity;

class FooterClickListener implements View.OnClickListener {
	final PictureListFragment fragment;

	FooterClickListener(PictureListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		AllJokesActivity.start(fragment.getActivity(), 2);
	}
}
