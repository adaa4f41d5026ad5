/*
 * Sends a title-bar back tap on the push-settings screen to that activity's normal back handling.
 */
package com.ralmelin.eoojoke.content.me;

import android.view.View;

class SettingsPushBackListener implements View.OnClickListener {
	final SettingsPushActivity activity;

	SettingsPushBackListener(SettingsPushActivity settingsPushActivity) {
		this.activity = settingsPushActivity;
	}

	@Override
	public void onClick(View view) {
		activity.onBackPressed();
	}
}
