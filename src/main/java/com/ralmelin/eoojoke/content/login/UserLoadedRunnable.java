/*
 * Runs on the UI thread after registration: with a parsed user it stores the session user and last
 * login id, reports success, notifies ListenerHub listeners and starts a profile sync; without one
 * it reports -3.
 */
package com.ralmelin.eoojoke.content.login;

import com.ralmelin.eoojoke.content.session.UserInfo;
import com.ralmelin.eoojoke.content.session.UserManager;
import com.ralmelin.eoojoke.settings.Preferences;

class UserLoadedRunnable implements Runnable {
    final RequestCallback parent;
    private final UserInfo userInfo;

    UserLoadedRunnable(RequestCallback requestCallback, UserInfo userInfo) {
        this.parent = requestCallback;
        this.userInfo = userInfo;
    }

    @Override
    public void run() {
        if (userInfo != null) {
            // The session is stored before onSuccess, so success handlers already see the user
            // through UserManager.
            UserManager.getInstance().setUser(userInfo);
            Preferences.setLastLoginUserId(parent.manager.activity, userInfo.getUserId());
            if (parent.manager.callback != null) {
                parent.manager.callback.onSuccess(userInfo);
            }
            // Runs even when callback was set to null by cancel, in which case listeners receive
            // null.
            LoginManager.notifyListeners(parent.manager.callback);
            parent.manager.syncUserInfo(userInfo);
        } else {
            if (parent.manager.callback != null) {
                parent.manager.callback.onError(-3);
            }
        }
    }
}
