/*
 * Receives the result of a platform profile request: an error code or a profile.
 */
package com.ralmelin.eoologin.login.callback;

import com.ralmelin.eoologin.login2.LoginInfo;

public interface UserInfoListener {

    public void onError(int errorCode);
    
    public void onUserInfo(LoginInfo user);
}
