/*
 * Click listener for the login screen's title-bar left button that calls the activity's
 * onBackPressed, so it acts like the back key.
 */
package com.ralmelin.eoojoke.content.login;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    BackClickListener(LoginActivity activity) {
        this.activity = activity;
    }
    final LoginActivity activity;

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
