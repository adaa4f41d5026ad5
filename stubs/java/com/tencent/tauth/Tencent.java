// Stand-in for the QQ Connect SDK's com.tencent.tauth.Tencent. There is no QQ service here: login answers with an openid made up once per
// install and a fresh access token; a Qzone share prints what it was handed and reports success
// (or what nextResult says).
// Answers arrive on the main looper, as the SDK delivers them.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.UUID;

public class Tencent {
    public static final int SUCCESS = 0;
    public static final int CANCEL = 1;
    public static final int ERROR = 2;

    /** How the next login or QQ / Qzone share ends (tests set CANCEL or ERROR); back to SUCCESS once used. */
    public static int nextResult = SUCCESS;

    private final Context context;
    private final QQToken token;

    private Tencent(String appId, Context context) {
        this.context = context;
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    /**
     * Unlike the SDK, this opens no QQ login screen and ignores activity and scope. The openid
     * stays in SharedPreferences from one login to the next.
     */
    public int login(Activity activity, String scope, final IUiListener listener) {
        final int result = nextResult;
        nextResult = SUCCESS;
        SharedPreferences sp = context.getSharedPreferences("qq_stand_in", Context.MODE_PRIVATE);
        String openId = sp.getString("openid", null);
        if (openId == null) {
            openId = newId();
            sp.edit().putString("openid", openId).commit();
        }
        final JSONObject answer = new JSONObject();
        try {
            answer.put("ret", 0);
            answer.put("openid", openId);
            answer.put("access_token", newId());
            answer.put("expires_in", 7776000);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (result == CANCEL) {
                    listener.onCancel();
                } else if (result == ERROR) {
                    listener.onError(new UiError(-1, "login failed", "login failed"));
                } else {
                    token.setOpenId(answer.optString("openid"));
                    token.setAccessToken(answer.optString("access_token"), answer.optString("expires_in"));
                    listener.onComplete(answer);
                }
            }
        });
        return 0;
    }

    public void logout(Context context) {
        token.setOpenId(null);
        token.setAccessToken(null, null);
    }

    /** Whether the session holds a token that has not expired. */
    public boolean isSessionValid() {
        return token.isSessionValid();
    }

    /** The session's token, for com.tencent.connect.UserInfo. */
    public QQToken getQQToken() {
        return token;
    }

    /** Shares to Qzone. */
    public void shareToQzone(Activity activity, Bundle params, final IUiListener listener) {
        // Unlike the SDK, this ignores activity and opens no Qzone screen. The params only go to
        // standard output.
        System.out.println("Qzone share (stand-in):");
        for (String key : params.keySet()) {
            System.out.println("  " + key + ": " + params.get(key));
        }
        shareResult(listener);
    }

    /** Answers a share on the main looper as nextResult says. */
    public static void shareResult(final IUiListener listener) {
        final int result = nextResult;
        nextResult = SUCCESS;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (result == CANCEL) {
                    listener.onCancel();
                } else if (result == ERROR) {
                    listener.onError(new UiError(-1, "share failed", "share failed"));
                } else {
                    listener.onComplete(new JSONObject(Collections.singletonMap("ret", 0)));
                }
            }
        });
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "").toUpperCase();
    }
}
