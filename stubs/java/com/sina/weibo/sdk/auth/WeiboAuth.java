// Stand-in for the Weibo SDK's com.sina.weibo.sdk.auth.WeiboAuth: the app's key, redirect URL and
// scope for SsoHandler, which the stand-in SSO does not need.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class WeiboAuth {
    public WeiboAuth(Context context, String appKey, String redirectUrl, String scope) {
    }
}
