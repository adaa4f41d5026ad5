/*
 * Writes the gender dialog's choice into the settings screen's gender field: index 0 gives the
 * first fixed label, any other index gives the second.
 */
package com.ralmelin.eoojoke.content.user;

import com.ralmelin.eoojoke.content.user.dialog.GenderSelectListener;

class GenderPickListener implements GenderSelectListener {

    final UserSettingsActivity activity;

    GenderPickListener(UserSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(int which) {
        if (which == 0) {
            activity.genderText.setText("男");
        } else {
            activity.genderText.setText("女");
        }
    }
}
