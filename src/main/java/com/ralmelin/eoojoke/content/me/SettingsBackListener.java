/*
 * Sends a title-bar back tap on the settings screen to that activity's normal back handling.
 */
package com.ralmelin.eoojoke.content.me;

import android.view.View;

class SettingsBackListener implements View.OnClickListener {
	final SettingsActivity activity;

	SettingsBackListener(SettingsActivity settingsActivity) {
		this.activity = settingsActivity;
	}

	@Override
	public void onClick(View view) {
		activity.onBackPressed();
	}
}
