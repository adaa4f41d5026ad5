// Stand-in for the WeChat SDK's com.tencent.mm.sdk.openapi.WXAPIFactory: createWXAPI(context,
// appId) makes the API object.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {
    /**
     * Unlike the SDK, this ignores context and appId.
     */
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI();
    }
}
