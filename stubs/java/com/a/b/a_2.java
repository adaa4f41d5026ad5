// Stand-in for the push SDK's PushManager (Baidu Push, com.a.b.a_2 in the app's build):
// startWork, which binds the app to the push service. Here binding gives the app a user id and
// channel id (made once per install and kept) and sends the app the bind broadcast
// (com.a.b.a.a_2.ACTION_RECEIVE, method bind), so its push receiver gets its bind callback.
package com.a.b;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Random;

public class a_2 {
    private static final String PREFS = "push_sdk_stand_in";

    /** startWork(Context): binds and broadcasts the result to the app. */
    public static void a(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String userId = prefs.getString("user_id", null);
        String channelId = prefs.getString("channel_id", null);
        if (userId == null || channelId == null) {
            Random random = new Random();
            userId = String.valueOf(1000000000000000000L + (random.nextLong() & 0xffffffffffffL));
            channelId = String.valueOf(1000000000000000000L + (random.nextLong() & 0xffffffffffffL));
            prefs.edit().putString("user_id", userId).putString("channel_id", channelId).commit();
        }
        Intent intent = new Intent(com.a.b.a.a_2.ACTION_RECEIVE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(com.a.b.a.a_2.EXTRA_METHOD, com.a.b.a.a_2.METHOD_BIND);
        intent.putExtra(com.a.b.a.a_2.EXTRA_ERROR_CODE, 0);
        intent.putExtra(com.a.b.a.a_2.EXTRA_APP_ID, context.getPackageName());
        intent.putExtra(com.a.b.a.a_2.EXTRA_USER_ID, userId);
        intent.putExtra(com.a.b.a.a_2.EXTRA_CHANNEL_ID, channelId);
        intent.putExtra(com.a.b.a.a_2.EXTRA_REQUEST_ID, String.valueOf(System.currentTimeMillis()));
        Log.i("PushSDK", "bind user " + userId + ", channel " + channelId);
        context.sendBroadcast(intent);
    }
}
