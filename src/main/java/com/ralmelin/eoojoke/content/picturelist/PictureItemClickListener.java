package com.ralmelin.eoojoke.content.picturelist;

import android.view.View;
import android.widget.AdapterView;

import com.ralmelin.eoojoke.content.detail.JokeDetailActivity;

/**
 * Passes the raw list position (header counted) to the detail screen, but fetches the adapter item
 * at position - 1.
 */
class PictureItemClickListener implements AdapterView.OnItemClickListener {
	final PictureListFragment fragment;

	PictureItemClickListener(PictureListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// the list has a header view, so adapter positions are shifted by one
		JokeDetailActivity.start(fragment.getActivity(), fragment.adapter.getPic(position - 1), position, false);
	}
}
