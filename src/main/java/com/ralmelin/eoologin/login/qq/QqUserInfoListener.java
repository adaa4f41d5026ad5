/*
 * Turns the QQ SDK's profile response into a LoginInfo for the listener given by the caller. The
 * user id comes from the openid that QqAuthListener saved, not from the response. SDK errors,
 * cancels and parse failures all reach the listener as onError(-1), and a null listener drops the
 * result.
 */
package com.ralmelin.eoologin.login.qq;

import android.util.Log;

import org.json.JSONObject;

import com.ralmelin.eoologin.login.callback.UserInfoListener;
import com.ralmelin.eoologin.login2.LoginInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class QqUserInfoListener implements IUiListener {
	
	final QqLoginHelper helper;
	
    private final UserInfoListener listener;

	QqUserInfoListener(QqLoginHelper helper,
			UserInfoListener listener) {
		super();
		this.helper = helper;
		this.listener = listener;
	}

	@Override
    public void onComplete(Object response) {
        Log.i("TEST",""+ response.toString());
        try {
            JSONObject jsonResponse = (JSONObject) response;
        	// All five keys are required. If one is missing the method throws, and the listener
        	// gets an error.
        	String nickName = jsonResponse.getString("nickname");
            String sex = jsonResponse.getString("gender");
            String province = jsonResponse.getString("province");
            String city = jsonResponse.getString("city");
            String bitImg = jsonResponse.getString("figureurl_qq_2");
            
            LoginInfo info = new LoginInfo();
            // Depends on an openid already saved, either by QqAuthListener or from an earlier
            // session.
            info.setUserId(helper.getOpenId());
            info.setNickname(nickName);
            info.setGender(sex);
            info.setAvatarUrl(bitImg);
            // Joined with no separator: province "A" and city "B" give "AB".
            info.setCity(province+city);
            // Set to 1, the number LoginManager uses for QQ; the Weibo path sets 2.
            info.setExpiresIn(1);
            
            if (listener != null) {
                listener.onUserInfo(info);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onError(-1);
            }
        }
    }

    @Override
    public void onError(UiError error) {
        if (listener != null) {
            listener.onError(-1);
        }
    }

    @Override
    public void onCancel() {
        if (listener != null) {
            listener.onError(-1);
        }
    }
}
