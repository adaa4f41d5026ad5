/*
 * Entry point for QQ and Weibo login. It builds one helper per platform and routes each call by
 * login type, where 1 means QQ and 2 means Weibo. authorize wraps the caller's callback in an
 * AuthCallback; when a token arrives, onTokenReceived wraps it again in a UserInfoResultHandler
 * and fetches the profile, so the caller only sees the final user info or an error code. Any other
 * type does nothing, and isAuthorized returns false for it.
 */
package com.ralmelin.eoologin.login;

import android.app.Activity;
import android.content.Intent;

import com.ralmelin.eoologin.login.callback.UserInfoCallback;
import com.ralmelin.eoologin.login.callback.UserInfoListener;
import com.ralmelin.eoologin.login.qq.QqLoginHelper;
import com.ralmelin.eoologin.login.weibo.WeiboLoginHelper;

// Login types: 1 = QQ, 2 = Sina Weibo
public class LoginManager {

	private WeiboLoginHelper weiboHelper;

	private QqLoginHelper qqHelper;
	
    /**
     * Package-visible so UserInfoResultHandler can use it as the Context for saving the channel.
     */
    Activity activity;
    
    public LoginManager(Activity activity, String qqAppId, String sinaAppKey) {
        this.activity = activity;
        qqHelper = new QqLoginHelper(activity, qqAppId);
        weiboHelper = new WeiboLoginHelper(activity, sinaAppKey);
    }

    final void onTokenReceived(UserInfoCallback callback, int loginType) {
        fetchUserInfo(new UserInfoResultHandler(this,
                loginType, callback), loginType);
    }

    /**
     * Only the Weibo helper gets activity results; the host activity has to forward its own
     * onActivityResult here for Weibo SSO to report back.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (weiboHelper != null) {
        	weiboHelper.onActivityResult(requestCode,resultCode,data);
        }
    }
    
    public void fetchUserInfo(UserInfoListener listener, int type) {

        if (type == 1) {
            qqHelper.fetchUserInfo(listener);
        } else if(type == 2) {
            weiboHelper.fetchUserInfo(listener);
        }
    }

    public void authorize(UserInfoCallback callback, int loginType) {
        AuthCallback authListener = new AuthCallback(this,
                callback, loginType);
        if (loginType == 1) {
            qqHelper.authorize(authListener);
        } else if(loginType == 2) {
            weiboHelper.authorize(authListener);
        }
    }
    
    public boolean isAuthorized(int loginType) {
        if (loginType == 1) {
            return qqHelper.isAuthorized();
        } else if(loginType == 2) {
            return weiboHelper.isAuthorized();
        }
        return false;
    }

    /**
     * Only QQ has a logout here; type 2 and any other value do nothing.
     */
    public void logout(int loginType) {
        if (loginType == 1) {
            qqHelper.logout();
        }
    }

    
}
