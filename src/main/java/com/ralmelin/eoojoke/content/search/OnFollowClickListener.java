package com.ralmelin.eoojoke.content.search;

import com.ralmelin.eoojoke.content.session.UserInfo;

/**
 * Callback for the follow button in a search result row.
 */
public interface OnFollowClickListener {

    /**
     * handle follow text click event
     *
     * @param user
     *            user to follow
     */
    void onFollowClick(
            UserInfo user
    );

}
