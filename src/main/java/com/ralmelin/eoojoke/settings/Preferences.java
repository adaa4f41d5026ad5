/*
 * Reads and writes the app's settings in one SharedPreferences file named eoo_joke, opened again
 * on every call. Each setting has a getter and a setter that use the same key. Every setter writes
 * with commit, which finishes the write before it returns.
 */
package com.ralmelin.eoojoke.settings;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferences {

    public static String getSplashUrl(Context context) {
        SharedPreferences sp = context.getSharedPreferences("eoo_joke", Context.MODE_APPEND);
        // Returns an empty string when no splash URL has been stored.
        return sp.getString("splash_url", "");
    }

    public static void setLastLoginUserId(Context context, long id) {
        SharedPreferences sp = context.getSharedPreferences("eoo_joke", Context.MODE_APPEND);
        SharedPreferences.Editor editor = sp.edit();
        // Stored as a long; getLastLoginUserId returns -1 until this has run once.
        editor.putLong("last_login_user_id", id);
        editor.commit();
    }

    public static void setSplashUrl(Context context, String url) {
        SharedPreferences sp = context.getSharedPreferences("eoo_joke", Context.MODE_APPEND);
        SharedPreferences.Editor editor = sp.edit();
        // A null url removes the key, and getSplashUrl then returns the empty default again.
        editor.putString("splash_url", url);
        editor.commit();
    }

    public static void setPushSound(Context context, boolean isAccept) {
        SharedPreferences sp = context.getSharedPreferences("eoo_joke", Context.MODE_APPEND);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("push_sound", isAccept);
        editor.commit();
    }

    public static String getBaiduUserId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("eoo_joke", Context.MODE_APPEND);
        // Returns null, not an empty string, when setBaiduUserId has never stored a value.
        return sp.getString("baidu_user_id", null);
    }

    public static void setBaiduUserId(Context context, String userId) {
        SharedPreferences sp = context.getSharedPreferences("eoo_joke", Context.MODE_APPEND);
        SharedPreferences.Editor editor = sp.edit();
        // A null userId removes the key, so getBaiduUserId returns null again.
        editor.putString("baidu_user_id", userId);
        editor.commit();
    }

    public static void setPushReply(Context context, boolean isAccept) {
        SharedPreferences sp = context.getSharedPreferences("eoo_joke", Context.MODE_APPEND);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("push_reply", isAccept);
        editor.commit();
    }


    public static long getLastLoginUserId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("eoo_joke", Context.MODE_APPEND);
        return sp.getLong("last_login_user_id", -1);
    }

    public static void setPushChat(Context context, boolean isAccept) {
        SharedPreferences sp = context.getSharedPreferences("eoo_joke", Context.MODE_APPEND);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("push_chat", isAccept);
        editor.commit();
    }

    public static boolean getPushSound(Context context) {
        SharedPreferences sp = context.getSharedPreferences("eoo_joke", Context.MODE_APPEND);
        // push_sound, push_reply and push_chat all default to true, so each flag reads as true
        // until its setter stores false.
        return sp.getBoolean("push_sound", true);
    }

    public static boolean getPushReply(Context context) {
        SharedPreferences sp = context.getSharedPreferences("eoo_joke", Context.MODE_APPEND);
        return sp.getBoolean("push_reply", true);
    }

    public static boolean getPushChat(Context context) {
        SharedPreferences sp = context.getSharedPreferences("eoo_joke", Context.MODE_APPEND);
        return sp.getBoolean("push_chat", true);
    }
}
