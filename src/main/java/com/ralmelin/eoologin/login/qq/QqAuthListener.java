/*
 * Handles the QQ SDK's login result. On success it copies openid, access_token and expires_in from
 * the JSON into a QqToken, saves it, and reports the openid to the helper's current token
 * listener. A missing key, an SDK error or a cancel all end in onError(-1).
 */
package com.ralmelin.eoologin.login.qq;

import org.json.JSONObject;

import com.ralmelin.eoologin.storage.QqToken;
import com.ralmelin.eoologin.storage.QqTokenStore;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class QqAuthListener implements IUiListener {
	
	final QqLoginHelper helper;

	QqAuthListener(final QqLoginHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onComplete(Object response) {
        JSONObject jsonResponse = (JSONObject) response;
        try {
            QqToken qqToken = new QqToken();
            qqToken.setOpenid(jsonResponse.getString("openid"));
            qqToken.setAccessToken(jsonResponse.getString("access_token"));
            qqToken.setExpiresIn(jsonResponse.getString("expires_in"));
            // Saved before notifying, because QqLoginHelper.getOpenId reads the store and the
            // profile step uses it for the user id.
            QqTokenStore.save(helper.activity, qqToken);

            if (helper.tokenListener != null) {
                helper.tokenListener.onToken(qqToken.getOpenid());
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (helper.tokenListener != null) {
                helper.tokenListener.onError(-1);
            }
        }
    }

    @Override
    public void onError(UiError error) {
        // showToast posts to the UI thread, so it can be called from this SDK callback.
        helper.showToast("onError: " + error.errorDetail);
        if (helper.tokenListener != null) {
            helper.tokenListener.onError(-1);
        }
    }

    @Override
    public void onCancel() {
        if (helper.tokenListener != null) {
            helper.tokenListener.onError(-1);
        }
    }
}
