/*
 * Sends a title-bar back tap on the user's-jokes screen to that activity's normal back handling.
 */
package com.ralmelin.eoojoke.content.me;

import android.view.View;

class UserJokeBackListener implements View.OnClickListener {
	final UserJokeActivity activity;

	UserJokeBackListener(UserJokeActivity userJokeActivity) {
		this.activity = userJokeActivity;
	}

	@Override
	public void onClick(View view) {
		activity.onBackPressed();

	}

}
