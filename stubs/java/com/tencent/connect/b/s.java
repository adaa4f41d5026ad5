// Stand-in for the QQ Connect SDK's session holder under its short name com.tencent.connect.b.s
// (QQAuth): a(appId, context) makes one, a() gives its token to the QQ share.
package com.tencent.connect.b;

import android.content.Context;

import com.tencent.connect.auth.QQToken;

public class s {
    private final QQToken token;

    private s(String appId) {
        token = new QQToken(appId);
    }

    public static s a(String appId, Context context) {
        return new s(appId);
    }

    public QQToken a() {
        return token;
    }
}
