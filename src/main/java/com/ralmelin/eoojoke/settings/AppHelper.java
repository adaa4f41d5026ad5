package com.ralmelin.eoojoke.settings;

import android.content.Context;

import com.c.a.b.d_2;
import com.c.a.b.e_2;
import com.c.a.b.f_2;
import com.c.a.b.h;
import com.c.a.b.i;
import com.ralmelin.eoojoke.common.util.ScreenUtils;

public class AppHelper {

    /**
     * Must run before any image load or share goes through f_2.a(). EooJokeApp calls it once at
     * start-up, after ScreenUtils is initialised.
     */
    public static void initImageLoader(Context context) {
        d_2 options = new e_2().a(2131099675).c(2131099675).a(true).b(true).c(true).a();
        // 1024 * 1024 * 1024 is 1073741824, which still fits in an int. Doubling it once more
        // would overflow.
        h config = new i(context).b(5).a(100).a(ScreenUtils.screenWidth, ScreenUtils.screenHeight).a(com.c.a.b.a.h.FIFO).c(1024 * 1024 * 1024).a(options).d(1000).a().b();
        f_2.a().a(config);
    }

    /**
     * The application label as the package manager resolves it, cast from CharSequence to String.
     */
    public static String getAppName(Context context) {
        return (String) context.getApplicationInfo().loadLabel(context.getPackageManager());
    }


}
