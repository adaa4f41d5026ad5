/*
 * Handles the Weibo SSO result. On completion it parses the bundle into the helper's shared
 * accessToken, replacing any earlier token even when the new one is invalid. A valid token is
 * saved and its uid reported to the helper's token listener; an invalid token, a cancel or an SDK
 * exception all report onError(-1).
 */
package com.ralmelin.eoologin.login.weibo;

import android.os.Bundle;
import android.text.TextUtils;

import com.ralmelin.eoologin.storage.WeiboTokenStore;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

class WeiboAuthCallback implements WeiboAuthListener {

    final WeiboLoginHelper helper;

    WeiboAuthCallback(WeiboLoginHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onCancel() {
        System.out.println("--------onCancel-------");
        if (helper.tokenListener != null) {
            helper.tokenListener.onError(-1);
        }
    }

    @Override
    public void onComplete(Bundle values) {
        System.out.println("--------onComplete-------");
        // Written to the helper field so later fetchUserInfo and isAuthorized calls use this
        // token.
        helper.accessToken = Oauth2AccessToken.parseAccessToken(values);
        if (helper.accessToken.isSessionValid()) {
            // 保存 accessToken 到本地
            WeiboTokenStore.save(helper.activity, helper.accessToken);
            if (helper.tokenListener != null) {
                // 获得 token
                helper.tokenListener.onToken(helper.accessToken.getUid());
            }
        } else {
            // The code goes only into the printed message; the listener gets -1 whether or not a
            // code is present.
            String code = values.getString("code");
            String message = "失败";
            if (!TextUtils.isEmpty(code)) {
                message = message + "\nObtained the code: " + code;
            }
            if (helper.tokenListener != null) {
                helper.tokenListener.onError(-1);
            }
            System.out.println("sina login error: " + message);
        }
    }

    @Override
    public void onWeiboException(WeiboException e) {
        System.out.println("--------onWeiboException-------");
        if (helper.tokenListener != null) {
            helper.tokenListener.onError(-1);
        }
    }

}
