/*
 * Persists a QqToken in the "qq_channel" SharedPreferences under openid, access_token and
 * expires_in keys. load returns null only for a null context; otherwise missing keys become empty
 * strings, which QqLoginHelper treats as no login by checking for an empty openid.
 */
package com.ralmelin.eoologin.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class QqTokenStore {

    public static QqToken load(Context context) {
        if (context == null) {
            return null;
        }

        QqToken qqToken = new QqToken();
        SharedPreferences sp = context.getSharedPreferences("qq_channel", Context.MODE_APPEND);
        qqToken.setOpenid(sp.getString("openid", ""));
        qqToken.setAccessToken(sp.getString("access_token", ""));
        qqToken.setExpiresIn(sp.getString("expires_in", ""));
        return qqToken;
    }

    public static void save(Context context, QqToken qqToken) {
        // A null context or token writes nothing.
        if (context == null || qqToken == null) {
            return;
        }

        SharedPreferences sp = context.getSharedPreferences("qq_channel", Context.MODE_APPEND);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("openid", qqToken.getOpenid());
        editor.putString("access_token", qqToken.getAccessToken());
        editor.putString("expires_in", qqToken.getExpiresIn());
        // commit is synchronous, so getOpenId sees the new openid as soon as save returns.
        editor.commit();
    }

    /**
     * Removes every key in qq_channel; a null context is ignored.
     */
    public static void clear(Context context) {
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences("qq_channel", Context.MODE_APPEND);
            SharedPreferences.Editor editor = sp.edit();
            editor.clear();
            editor.commit();
        }
    }
}
