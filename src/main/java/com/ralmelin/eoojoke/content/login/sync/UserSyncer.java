/*
 * Sends the id from Preferences.getBaiduUserId to the server when it differs from the one in the
 * logged-in user's profile.
 */
package com.ralmelin.eoojoke.content.login.sync;

import android.content.Context;
import android.text.TextUtils;

import com.ralmelin.eoojoke.content.session.UserInfo;
import com.ralmelin.eoojoke.push.UserUpdateRequest;
import com.ralmelin.eoojoke.settings.Preferences;

public class UserSyncer {

    public UserSyncer() {
    }

    public void syncUser(Context context, UserInfo userInfo) {
        String baiduUserId = Preferences.getBaiduUserId(context);
        // No request when no id is stored or the profile already holds it; stored "a" with profile
        // "a" returns early, stored "a" with profile "b" sends an update.
        if (TextUtils.isEmpty(baiduUserId) || baiduUserId.equals(userInfo.getBaiduUserId())) {
            return;
        } else {
            new UserUpdateRequest().updateUser(baiduUserId, new SyncCallback(this));
            return;
        }
    }
}
