/*
 * Callback through which a FollowerAdapter row reports its action button for one follower.
 */
package com.ralmelin.eoojoke.content.followers;

import com.ralmelin.eoojoke.content.followers.model.FollowerInfo;

public interface FollowerActionListener {

    public void onFollowerAction(FollowerInfo follower);
}
