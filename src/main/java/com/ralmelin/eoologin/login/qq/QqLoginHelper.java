/*
 * Wraps the Tencent SDK for QQ login. The constructor restores a saved token from QqTokenStore
 * into the SDK session, so isAuthorized can be true without a new login. authorize either reports
 * the saved openid at once or starts an SDK login whose result QqAuthListener handles;
 * fetchUserInfo then requests the profile with the session token. The tokenListener field is
 * shared with QqAuthListener and holds only the latest caller.
 */
package com.ralmelin.eoologin.login.qq;

import android.app.Activity;
import android.text.TextUtils;

import com.ralmelin.eoologin.login.callback.TokenListener;
import com.ralmelin.eoologin.login.callback.UserInfoListener;
import com.ralmelin.eoologin.storage.QqToken;
import com.ralmelin.eoologin.storage.QqTokenStore;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.Tencent;

public class QqLoginHelper {

	private Tencent tencent;
	Activity activity;

	TokenListener tokenListener;
	
	private final String appId;
	
	public QqLoginHelper(Activity activity, String qqAppId) {
		this.activity = activity;
		appId = qqAppId;
        tencent = Tencent.createInstance(qqAppId, activity.getApplicationContext());
        QqToken qqToken = QqTokenStore.load(activity);
        // load returns empty strings when nothing was saved, so an empty openid leaves the SDK
        // session unset.
        if (qqToken != null && !TextUtils.isEmpty(qqToken.getOpenid())) {
            //设置openid
            tencent.setOpenId(qqToken.getOpenid());
            //设置token,有效期
            tencent.setAccessToken(qqToken.getAccessToken(), qqToken.getExpiresIn());
        }
	}

    public void authorize(TokenListener listener) {
        // Stored before either branch, because QqAuthListener reads this field later when the SDK
        // login completes.
        this.tokenListener = listener;
        
        if(isAuthorized()) {
            if (tokenListener != null) {
                tokenListener.onToken(getOpenId());
            }
        } else {
            QqAuthListener authlistener = new QqAuthListener(this);
            tencent.login(activity, "all", authlistener);
        } 
    }

    public void fetchUserInfo(UserInfoListener listener) {
        UserInfo info = new UserInfo(activity, tencent.getQQToken());
        info.getUserInfo(new QqUserInfoListener(this, listener));
    }
	
	public void showToast(String text) {
		activity.runOnUiThread(new ShowToastRunnable(this, text));
	}
	
	public boolean isAuthorized() {
		return tencent.isSessionValid();
	}
	
	
    /**
     * Reads the store rather than the SDK, so it returns an empty string when nothing was saved
     * and null only when activity is null.
     */
    public String getOpenId() {
        QqToken qqToken = QqTokenStore.load(activity);
        return qqToken != null ? qqToken.getOpenid() : null;
    }
    
    public void logout() {
        // delete shared prefs data;
        QqTokenStore.clear(activity);
        // qq sdk clear login data now ;
        tencent.logout(activity);
    }
	

}
