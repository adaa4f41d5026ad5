/*
 * Sends a title-bar back tap on the favorite-subjects screen to that activity's normal back
 * handling.
 */
package com.ralmelin.eoojoke.content.me;

import android.view.View;

class FavSubjectBackListener implements View.OnClickListener {
	final FavSubjectActivity activity;

	FavSubjectBackListener(FavSubjectActivity favSubjectActivity) {
		this.activity = favSubjectActivity;
	}

	@Override
	public void onClick(View view) {
		activity.onBackPressed();
	}
}
