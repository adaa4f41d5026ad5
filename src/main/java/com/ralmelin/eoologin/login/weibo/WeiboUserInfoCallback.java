/*
 * Turns the Weibo profile response into a LoginInfo for the listener. It copies id, name, HD
 * avatar, location and description across, builds the profile URL from the user's domain, and tags
 * the result with 2, the Weibo login type. A response that parses to no user, or an SDK exception,
 * reports onError(-1).
 */
package com.ralmelin.eoologin.login.weibo;

import android.text.TextUtils;

import com.ralmelin.eoologin.login.callback.UserInfoListener;
import com.ralmelin.eoologin.login2.LoginInfo;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.models.User;

class WeiboUserInfoCallback implements RequestListener {
    final WeiboLoginHelper helper;
    private final UserInfoListener listener;

    WeiboUserInfoCallback(WeiboLoginHelper helper, UserInfoListener listener) {
        this.helper = helper;
        this.listener = listener;
    }
	@Override
	public void onComplete(String response) {
        System.out.println("Sina user : " + response);
        // An empty or null response makes no listener call at all.
        if (!TextUtils.isEmpty(response)) {
            // 调用 User#parse 将JSON串解析成User对象
            User weiboUser = User.parse(response);
            if (weiboUser != null) {

            	LoginInfo info = new LoginInfo();
                info.setUserId(weiboUser.id);
                info.setNickname(weiboUser.name);
                String sex = weiboUser.gender;
                // Only "m" maps to 男; every other value, including null, maps to 女.
                if("m".equals(sex)){
                	sex = "男";
                }else {
					sex = "女";
				}
                info.setGender(sex);
                info.setAvatarUrl(weiboUser.avatar_hd);
                info.setCity(weiboUser.location);
                info.setSignature(weiboUser.description);
                // The domain is appended to a fixed base; an empty domain leaves just the base.
                info.setWeiboUrl("http://weibo.com/"+weiboUser.domain);
                // Set to 2, the number LoginManager uses for Weibo; the QQ path sets 1.
                info.setExpiresIn(2);
                if (listener != null) {
                    listener.onUserInfo(info);
                }

            } else {
                if (listener != null) {
                    listener.onError(-1);
                }
            }
        }
	}
	

    @Override
    public void onWeiboException(WeiboException e) {
        System.out.println("Sina user error: " + e.getMessage());
        if (listener != null) {
            listener.onError(-1);
        }
    }

}
