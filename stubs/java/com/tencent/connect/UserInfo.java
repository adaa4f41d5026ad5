// Stand-in for the QQ Connect SDK's com.tencent.connect.UserInfo. There is no QQ service here: the
// user info is made up from the session's openid, with the figure on the stand-in image host.
// The answer arrives on the main looper, as the SDK delivers it.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(final IUiListener listener) {
        final JSONObject answer = new JSONObject();
        if (token.isSessionValid()) {
            String openId = token.getOpenId();
            try {
                answer.put("ret", 0);
                answer.put("nickname", "QQ用户" + openId.substring(0, 6));
                answer.put("gender", "男");
                answer.put("province", "广东");
                answer.put("city", "深圳");
                answer.put("figureurl_qq_2", "http://static.example/qq/" + openId + ".png");
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (answer.length() == 0) {
                    listener.onError(new UiError(100030, "not logged in", "the session has no valid token"));
                } else {
                    listener.onComplete(answer);
                }
            }
        });
    }
}
