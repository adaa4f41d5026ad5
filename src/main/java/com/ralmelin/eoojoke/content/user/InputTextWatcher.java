/*
 * Updates the activity's length counter after each edit of the watched text.
 */
package com.ralmelin.eoojoke.content.user;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows the typed length against the limit, e.g. "12 / 140".
 */
class InputTextWatcher implements TextWatcher {

    final InputActivity activity;

    InputTextWatcher(InputActivity a) {
        activity = a;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // s.length() counts UTF-16 chars, so one character outside the basic plane adds two.
        activity.counterView.setText(s.length() + " / " + activity.maxLength);
    }
}
