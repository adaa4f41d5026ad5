/*
 * Makes the detail screen's title bar left button act like the system back key.
 */
package com.ralmelin.eoojoke.content.detail;

import android.view.View;

class DetailBackListener implements View.OnClickListener {
    final JokeDetailActivity activity;

    DetailBackListener(JokeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }

}
