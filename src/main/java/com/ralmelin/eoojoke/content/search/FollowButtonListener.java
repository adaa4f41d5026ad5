/*
 * Handles taps on a row's follow button. It finds the row's user from the position tag, skips
 * users already followed and passes the rest to the adapter's OnFollowClickListener.
 */
package com.ralmelin.eoojoke.content.search;

import android.view.View;

import com.ralmelin.eoojoke.content.session.UserInfo;

class FollowButtonListener implements View.OnClickListener {

    final UserAdapter adapter;

    FollowButtonListener(UserAdapter a) {
        this.adapter = a;
    }

    @Override
    public void onClick(
            View v
    ) {
        try {
            // The Integer tag is the row position set in UserAdapter.getView on each bind; any
            // exception from the cast or lookup is printed and the tap ignored.
            UserInfo user = adapter.getUser(((Integer) v.getTag()).intValue());
            //dont follow again if followed
            if (adapter.isFollowed(user.getUserId())) {
                return;
            }
            //only when follow callback not null
            if (adapter.clickListener != null) {
                adapter.clickListener.onFollowClick(user);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
