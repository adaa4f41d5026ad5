/*
 * Sends a title-bar back tap to the favorites screen's own back handling, the same path as the
 * system back key.
 */
package com.ralmelin.eoojoke.content.me;

import android.view.View;

class FavBackListener implements View.OnClickListener {
	final FavActivity activity;

	FavBackListener(FavActivity favActivity) {
		this.activity = favActivity;
	}

	@Override
	public void onClick(View view) {
		activity.onBackPressed();
	}

}
