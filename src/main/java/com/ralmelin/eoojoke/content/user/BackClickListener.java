/*
 * Routes a click on the title bar's left button into the settings activity's normal back handling.
 */
package com.ralmelin.eoojoke.content.user;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final UserSettingsActivity activity;

    BackClickListener(UserSettingsActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
