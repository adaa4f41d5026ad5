/*
 * Receives the result of the user update request started by UserSyncer and replaces the session
 * user only when the code is 0 and a user came back; any other result is ignored.
 */
package com.ralmelin.eoojoke.content.login.sync;

import com.ralmelin.eoojoke.content.data.callback.DataCallback;
import com.ralmelin.eoojoke.content.session.UserInfo;
import com.ralmelin.eoojoke.content.session.UserManager;

class SyncCallback implements DataCallback {
    final UserSyncer parent;

    SyncCallback(UserSyncer userSyncer) {
        this.parent = userSyncer;
    }

    public void onSyncResult(int code, String msg, UserInfo userInfo) {
        if (code == 0 && userInfo != null) {
            UserManager.getInstance().setUser(userInfo);
        }
    }

    @Override
    public void onResult(int code, String msg, Object data) {
        // A data object of another type would throw ClassCastException here.
        onSyncResult(code, msg, (UserInfo) data);
    }
}
