/*
 * Forwards any click it is attached to into the input screen's onBackPressed.
 */
package com.ralmelin.eoojoke.content.user;

import android.view.View;

class InputBackClickListener implements View.OnClickListener {

    final InputActivity activity;

    InputBackClickListener(InputActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
