// Stand-in for the Weibo SDK's com.sina.weibo.sdk.auth.sso.SsoHandler. There is no Weibo client
// here: authorize answers with a token for a uid made up once per install, on the main looper as
// the SDK's answer would come.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

import java.util.Random;
import java.util.UUID;

public class SsoHandler {
    public static final int SUCCESS = 0;
    public static final int CANCEL = 1;
    public static final int ERROR = 2;

    /** How the next authorize ends (tests set CANCEL or ERROR); back to SUCCESS once used. */
    public static int nextResult = SUCCESS;

    private final Activity activity;

    public SsoHandler(Activity activity, WeiboAuth weiboAuth) {
        this.activity = activity;
    }

    public void authorize(final WeiboAuthListener listener) {
        final int result = nextResult;
        nextResult = SUCCESS;
        SharedPreferences sp = activity.getSharedPreferences("weibo_stand_in", Context.MODE_PRIVATE);
        String uid = sp.getString("uid", null);
        if (uid == null) {
            uid = String.valueOf(1000000000L + new Random().nextInt(1000000000));
            sp.edit().putString("uid", uid).commit();
        }
        final Bundle values = new Bundle();
        values.putString("uid", uid);
        values.putString("access_token", UUID.randomUUID().toString().replace("-", ""));
        values.putString("expires_in", "2592000");
        values.putString("remind_in", "2592000");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (result == CANCEL) {
                    listener.onCancel();
                } else if (result == ERROR) {
                    listener.onWeiboException(new WeiboException("sso failed"));
                } else {
                    listener.onComplete(values);
                }
            }
        });
    }

    /** The stand-in answers from authorize itself; no activity result belongs to it. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
