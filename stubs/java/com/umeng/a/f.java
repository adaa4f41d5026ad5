// Stand-in for the Umeng analytics SDK's MobclickAgent (com.umeng.a.f in the app's build):
// onPause / onResume and page start / end. It only logs what it was handed.
package com.umeng.a;

import android.content.Context;
import android.util.Log;

public class f {
    private static final String TAG = "UmengAnalytics";

    /** onPause(Context). */
    public static void a(Context context) {
        Log.i(TAG, "onPause " + context.getClass().getName());
    }

    /** onResume(Context). */
    public static void b(Context context) {
        Log.i(TAG, "onResume " + context.getClass().getName());
    }

    /** onPageStart(String). */
    public static void a(String page) {
        Log.i(TAG, "onPageStart " + page);
    }

    /** onPageEnd(String). */
    public static void b(String page) {
        Log.i(TAG, "onPageEnd " + page);
    }
}
