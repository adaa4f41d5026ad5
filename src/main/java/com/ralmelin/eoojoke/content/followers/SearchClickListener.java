/*
 * Opens SearchActivity from the list header, passing the adapter's current followed list under
 * "followers". It waits on request 1002, whose OK result makes FollowerActivity refresh.
 */
package com.ralmelin.eoojoke.content.followers;

import android.content.Intent;
import android.view.View;

import com.ralmelin.eoojoke.content.search.SearchActivity;

class SearchClickListener implements View.OnClickListener{

    final FollowerActivity activity;

    SearchClickListener(FollowerActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("followers", activity.adapter.getFollowers());
        activity.startActivityForResult(intent, 1002);
    }
}
