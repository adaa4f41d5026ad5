/*
 * Wraps the Weibo SDK for login. The constructor sets up authorization with a fixed redirect URL
 * and scope list, builds the SSO handler on it, and loads any saved token into accessToken.
 * authorize reports the saved uid at once if the session is valid, else starts SSO; the result
 * comes back through onActivityResult into SsoHandler and then WeiboAuthCallback, which updates
 * accessToken and calls the shared tokenListener. fetchUserInfo uses that token's uid to request
 * the profile.
 */
package com.ralmelin.eoologin.login.weibo;

import android.app.Activity;
import android.content.Intent;

import com.ralmelin.eoologin.login.callback.TokenListener;
import com.ralmelin.eoologin.login.callback.UserInfoListener;
import com.ralmelin.eoologin.storage.WeiboTokenStore;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.openapi.UsersAPI;

public class WeiboLoginHelper {
	
	private UsersAPI usersApi;
	
	//授权认证
	private WeiboAuth weiboAuth;
    private SsoHandler ssoHandler;
    
	Activity activity;
	
	TokenListener tokenListener;

	 /**
     * 当前的微博授权 token
     */
    Oauth2AccessToken accessToken;
    


	public WeiboLoginHelper(Activity activity, String sinaAppKey) {
		this.activity = activity;
		
        // 创建微博实例
		weiboAuth = new WeiboAuth(activity, sinaAppKey, "https://api.weibo.com/oauth2/default.html",
				"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");

		// SSO 授权
        ssoHandler = new SsoHandler(activity, weiboAuth);

		// Loaded here so a session from an earlier run counts as authorized without a new SSO
		// round.
		accessToken = WeiboTokenStore.load(activity);
		
	}

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

	public void authorize(TokenListener listener) {
        // Set before branching, because WeiboAuthCallback reads this field when SSO completes.
        tokenListener = listener;

        if(accessToken.isSessionValid()) {
            if (tokenListener != null) {
                tokenListener.onToken(accessToken.getUid());
            }
        } else {
            WeiboAuthCallback authlistener = new WeiboAuthCallback(this);
            System.out.println("--------authorize-------");
            ssoHandler.authorize(authlistener);
        }
    }

	public void fetchUserInfo(UserInfoListener listener) {
		// Built on each call so the request carries the current accessToken.
		usersApi = new UsersAPI(accessToken);
        // The uid must be a decimal number; otherwise Long.parseLong throws NumberFormatException
        // before any request or listener call.
        long uid=Long.parseLong(accessToken.getUid());
        usersApi.show(uid, new WeiboUserInfoCallback(this, listener));
    }
	
	public boolean isAuthorized() {
        return accessToken.isSessionValid();
    }
}
