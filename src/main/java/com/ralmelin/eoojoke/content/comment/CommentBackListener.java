/*
 * Routes the title bar's left button to the activity's back handling, so it acts like the system
 * back key.
 */
package com.ralmelin.eoojoke.content.comment;

import android.view.View;

class CommentBackListener implements View.OnClickListener {
    final CommentActivity activity;

    CommentBackListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }

}
