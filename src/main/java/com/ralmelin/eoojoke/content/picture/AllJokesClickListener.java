/*
 * Click handler for the footer's all-jokes button; it opens AllJokesActivity from the fragment's
 * activity and passes 0 as the second argument.
 */
package com.ralmelin.eoojoke.content.picture;

import android.view.View;

import com.ralmelin.eoojoke.content.all.AllJokesActivity;

class AllJokesClickListener implements View.OnClickListener {
	AllJokesClickListener(PicturesFragment picturesFragment) {
		fragment = picturesFragment;
	}
	@Override
	public void onClick(View view) {
		AllJokesActivity.start(fragment.getActivity(), 0);
	}

	final PicturesFragment fragment;
}
