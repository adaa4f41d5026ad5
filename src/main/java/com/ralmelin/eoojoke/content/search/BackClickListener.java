/*
 * Routes title-bar back clicks to SearchActivity.onBackPressed, so the follow-change result is set
 * exactly as for the back key.
 */
package com.ralmelin.eoojoke.content.search;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final SearchActivity activity;

    BackClickListener(SearchActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(
            View v
    ) {
        activity.onBackPressed();
    }

}
