// Stand-in for the QQ Connect SDK's com.tencent.connect.auth.QQAuth: createInstance(appId, context)
// makes one, getQQToken() gives its token to the QQ share.
package com.tencent.connect.auth;

import android.content.Context;

public class QQAuth {
    private final QQToken token;

    private QQAuth(String appId) {
        token = new QQToken(appId);
    }

    public static QQAuth createInstance(String appId, Context context) {
        return new QQAuth(appId);
    }

    public QQToken getQQToken() {
        return token;
    }
}
