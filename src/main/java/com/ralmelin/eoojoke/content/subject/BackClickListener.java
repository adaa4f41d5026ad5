/*
 * Forwards a click to the held SubjectListActivity's onBackPressed, so the title bar's left button
 * behaves like the system back key.
 */
package com.ralmelin.eoojoke.content.subject;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final SubjectListActivity activity;

    BackClickListener(SubjectListActivity subjectlistactivity) {
        activity = subjectlistactivity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }

}
