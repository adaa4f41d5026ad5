/*
 * Stores which login type last completed, as an int under "channel" in the "eoo_keeper"
 * preferences; getChannel returns -1 when nothing is stored.
 */
package com.ralmelin.eoologin.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class ChannelPrefs {

    public static int getChannel(Context context) {
        SharedPreferences sp = context.getSharedPreferences("eoo_keeper", Context.MODE_APPEND);
        return sp.getInt("channel", -1);
    }

    public static void setChannel(Context context, int newChannel) {
        SharedPreferences sp = context.getSharedPreferences("eoo_keeper", Context.MODE_APPEND);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("channel", newChannel);
        // commit writes synchronously, so the value is stored before the login callback runs.
        editor.commit();
    }

    /**
     * Removes every key in eoo_keeper, not just the channel; a null context is ignored.
     */
    public static void clear(Context context) {
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences("eoo_keeper", Context.MODE_APPEND);
            SharedPreferences.Editor editor = sp.edit();
            editor.clear();
            editor.commit();
        }
    }
}
