// Stand-in for the WeChat SDK's factory under its short name com.tencent.mm.sdk.openapi.e
// (WXAPIFactory): a(context, appId) makes the API object.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class e {
    public static b a(Context context, String appId) {
        return new b();
    }
}
