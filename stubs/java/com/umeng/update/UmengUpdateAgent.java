// Stand-in for the Umeng update SDK's UmengUpdateAgent: update(Context). There is no update
// service here: it logs and toasts that the check ran.
package com.umeng.update;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class UmengUpdateAgent {
    public static final String CHECK_MESSAGE = "Update check (stand-in): no update service";

    /** Checks for a new version. */
    public static void update(Context context) {
        Log.i("UmengUpdate", "update check from " + context.getClass().getName());
        Toast.makeText(context, CHECK_MESSAGE, Toast.LENGTH_SHORT).show();
    }
}
