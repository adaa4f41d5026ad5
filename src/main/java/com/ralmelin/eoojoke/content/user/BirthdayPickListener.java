/*
 * Formats the picked birthday as yyyy-MM-dd text into the settings screen, the same pattern
 * showBirthdayPicker parses back.
 */
package com.ralmelin.eoojoke.content.user;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class BirthdayPickListener implements DatePickerDialog.OnDateSetListener {

    final UserSettingsActivity activity;

    BirthdayPickListener(UserSettingsActivity a) {
        this.activity = a;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        c.clear();
        // monthOfYear is zero-based, as Calendar expects, so (2001, 0, 5) becomes 2001-01-05.
        c.set(year, monthOfYear, dayOfMonth);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        String date = f.format(c.getTime());
        activity.birthdayText.setText(date);
    }
}
