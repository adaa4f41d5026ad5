/*
 * Caller-facing result of a login: either an error code or the user's profile.
 */
package com.ralmelin.eoologin.login.callback;

import com.ralmelin.eoologin.login2.LoginInfo;

public interface UserInfoCallback {
    public void onError(int errorCode);
    
    public void onUserInfo(LoginInfo user);
}
