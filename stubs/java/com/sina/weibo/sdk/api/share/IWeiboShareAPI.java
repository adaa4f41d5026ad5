// Stand-in for the Weibo SDK's com.sina.weibo.sdk.api.share.IWeiboShareAPI.
package com.sina.weibo.sdk.api.share;

public interface IWeiboShareAPI {
    boolean registerApp();

    boolean sendRequest(SendMultiMessageToWeiboRequest request);
}
