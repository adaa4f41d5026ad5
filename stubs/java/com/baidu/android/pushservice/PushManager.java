// Stand-in for the Baidu Push SDK's PushManager: startWork, which binds the app to the push
// service. Here binding gives the app a user id and channel id (made once per install and kept)
// and sends the app the bind broadcast (PushMessageReceiver.ACTION_RECEIVE, method bind), so its
// push receiver gets its onBind callback.
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Random;

public class PushManager {
    private static final String PREFS = "push_sdk_stand_in";

    /** Binds and broadcasts the result to the app. */
    public static void startWork(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String userId = prefs.getString("user_id", null);
        String channelId = prefs.getString("channel_id", null);
        if (userId == null || channelId == null) {
            Random random = new Random();
            userId = String.valueOf(1000000000000000000L + (random.nextLong() & 0xffffffffffffL));
            channelId = String.valueOf(1000000000000000000L + (random.nextLong() & 0xffffffffffffL));
            prefs.edit().putString("user_id", userId).putString("channel_id", channelId).commit();
        }
        Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(PushMessageReceiver.EXTRA_METHOD, PushMessageReceiver.METHOD_BIND);
        intent.putExtra(PushMessageReceiver.EXTRA_ERROR_CODE, 0);
        intent.putExtra(PushMessageReceiver.EXTRA_APP_ID, context.getPackageName());
        intent.putExtra(PushMessageReceiver.EXTRA_USER_ID, userId);
        intent.putExtra(PushMessageReceiver.EXTRA_CHANNEL_ID, channelId);
        intent.putExtra(PushMessageReceiver.EXTRA_REQUEST_ID, String.valueOf(System.currentTimeMillis()));
        Log.i("PushSDK", "bind user " + userId + ", channel " + channelId);
        context.sendBroadcast(intent);
    }
}
