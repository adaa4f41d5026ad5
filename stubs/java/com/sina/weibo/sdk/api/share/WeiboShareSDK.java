// Stand-in for the Weibo SDK's com.sina.weibo.sdk.api.share.WeiboShareSDK. There is no Weibo client
// here: a request prints what it was handed and reports success.
package com.sina.weibo.sdk.api.share;

import android.content.Context;

public class WeiboShareSDK {
    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new IWeiboShareAPI() {
            @Override
            public boolean registerApp() {
                return true;
            }

            @Override
            public boolean sendRequest(SendMultiMessageToWeiboRequest request) {
                System.out.println("Weibo share (stand-in): transaction " + request.transaction);
                if (request.multiMessage.textObject != null) {
                    System.out.println("  " + request.multiMessage.textObject);
                }
                if (request.multiMessage.imageObject != null) {
                    System.out.println("  " + request.multiMessage.imageObject);
                }
                return true;
            }
        };
    }
}
