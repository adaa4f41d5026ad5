/*
 * Opens the user detail screen for the tapped search result.
 */
package com.ralmelin.eoojoke.content.search;

import android.view.View;
import android.widget.AdapterView;

import com.ralmelin.eoojoke.content.user.UserDetailActivity;

class ItemClickListener implements AdapterView.OnItemClickListener {

    final SearchActivity activity;

    ItemClickListener(SearchActivity a) {
        this.activity = a;
    }

    @Override
    public void onItemClick(
            AdapterView<?> parent
            , View view
            , int position
            , long id
    ) {
        // Request code 1000 must match the check in SearchActivity.onActivityResult, which reads
        // back the follow state the detail screen returns; the click position is used directly as
        // the adapter index.
        UserDetailActivity.startForResult(activity
                , activity.adapter.getUser(position).getUserId()
                , 1000
        );
    }

}
