/*
 * Confirms an input edit by returning the typed text as the content extra with result code 200,
 * the only code UserSettingsActivity accepts.
 */
package com.ralmelin.eoojoke.content.user;

import android.content.Intent;
import android.view.View;

class InputConfirmClickListener implements View.OnClickListener {

    final InputActivity activity;

    InputConfirmClickListener(InputActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("content", activity.inputView.getText().toString());
        activity.setResult(200, intent);
        activity.hideKeyboard(activity.inputView);
        // The finish is deferred 100 ms on the activity's handler, after the keyboard hide has
        // been requested.
        activity.handler.postDelayed(new ConfirmFinishTask(this), 100L);
    }
}
