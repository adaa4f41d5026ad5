/*
 * Opens the detail screen for a tapped favorites row, converting the list position into an adapter
 * index for the lookup.
 */
package com.ralmelin.eoojoke.content.me;

import android.view.View;
import android.widget.AdapterView;

import com.ralmelin.eoojoke.content.detail.JokeDetailActivity;
import com.ralmelin.eoojoke.content.picture.model.PicInfo;

class FavItemClickListener implements AdapterView.OnItemClickListener {
	final FavActivity activity;

	FavItemClickListener(FavActivity favActivity) {
		this.activity = favActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int pos,
			long l) {
		// The adapter lookup uses pos - 1, while the detail screen receives the raw list position
		// pos.
		PicInfo picInfo = activity.adapter.getPic(pos - 1);
		JokeDetailActivity.start(activity, picInfo, pos, false);
	}
}
