/*
 * Result contract for a login attempt: onSuccess with the user, or onError with a numeric code.
 */
package com.ralmelin.eoojoke.content.login;

import com.ralmelin.eoojoke.content.session.UserInfo;

public interface LoginCallback {
    public void onSuccess(UserInfo userInfo);
    public void onError(int error);
}
