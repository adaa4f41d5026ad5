/*
 * Bridges the adapter's follow-button callback to SearchActivity.follow, passing on only the
 * chosen user's id.
 */
package com.ralmelin.eoojoke.content.search;

import com.ralmelin.eoojoke.content.session.UserInfo;

class FollowClickListener implements OnFollowClickListener {

    final SearchActivity activity;

    FollowClickListener(SearchActivity a) {
        this.activity = a;
    }

    @Override
    public void onFollowClick(
            UserInfo user
    ) {
        activity.follow(user.getUserId());
    }

}
