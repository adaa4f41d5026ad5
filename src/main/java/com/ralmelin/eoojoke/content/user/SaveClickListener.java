/*
 * Calls saveUserInfo when the title bar's right button is clicked.
 */
package com.ralmelin.eoojoke.content.user;

import android.view.View;

class SaveClickListener implements View.OnClickListener {

    final UserSettingsActivity activity;

    SaveClickListener(UserSettingsActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.saveUserInfo();
    }
}
