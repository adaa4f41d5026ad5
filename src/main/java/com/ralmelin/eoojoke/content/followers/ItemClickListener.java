/*
 * Opens the user detail screen for a tapped follower and waits for its result under request 1000.
 */
package com.ralmelin.eoojoke.content.followers;

import android.view.View;
import android.widget.AdapterView;

import com.ralmelin.eoojoke.content.user.UserDetailActivity;

class ItemClickListener implements AdapterView.OnItemClickListener {

    final FollowerActivity activity;

    ItemClickListener(FollowerActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // the list header occupies the first position
        long userId = activity.adapter.getFollower(position-1).getUserId();
        // The shift by one means the first follower row arrives as position 1 and reads adapter
        // entry 0. An OK result under 1000 makes onActivityResult reload the list.
        UserDetailActivity.startForResult(activity, userId, 1000);
    }
}
