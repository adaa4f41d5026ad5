/*
 * Saves a Weibo OAuth token's uid, access token, refresh token and expiry time to one shared
 * preferences file and builds a token back from it. Both methods use the same file name and keys,
 * so renaming any breaks loading what was saved before.
 */
package com.ralmelin.eoologin.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

public class WeiboTokenStore {

    /**
     * Never returns null. A token never saved comes back empty, so isSessionValid is false.
     */
    public static Oauth2AccessToken load(Context context) {
        Oauth2AccessToken token = new Oauth2AccessToken();
        if (context == null) {
            return token;
        }

        SharedPreferences sp = context.getSharedPreferences("weibo_channel", Context.MODE_APPEND);
        token.setUid(sp.getString("uid", ""));
        token.setToken(sp.getString("access_token", ""));
        token.setRefreshToken(sp.getString("refresh_token", ""));
        // Holds the value getExpiresTime returned at save time; 0 when nothing was saved.
        token.setExpiresTime(sp.getLong("expires_in", 0));
        return token;
    }

    public static void save(Context context, Oauth2AccessToken token) {
        if (context == null || token == null) {
            return;
        }

        SharedPreferences sp = context.getSharedPreferences("weibo_channel", Context.MODE_APPEND);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("uid", token.getUid());
        editor.putString("access_token", token.getToken());
        editor.putString("refresh_token", token.getRefreshToken());
        editor.putLong("expires_in", token.getExpiresTime());
        // commit writes synchronously before returning.
        editor.commit();
    }
}
