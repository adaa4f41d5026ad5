/*
 * Makes the title bar's back button act like the system back key on FollowerActivity.
 */
package com.ralmelin.eoojoke.content.followers;

import android.view.View;

class BackClickListener implements View.OnClickListener{

    final FollowerActivity activity;

    BackClickListener(FollowerActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
