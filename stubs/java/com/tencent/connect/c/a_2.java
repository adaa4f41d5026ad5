// Stand-in for the QQ Connect SDK's QQ share under its short name com.tencent.connect.c.a (written
// a_2 by the decompiler). There is no QQ here: a share prints what it was handed and reports
// success on the main looper, as the SDK would (or what Tencent.nextResult says).
package com.tencent.connect.c;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

public class a_2 {

    public a_2(Context context, QQToken token) {
    }

    /** Shares to a QQ friend. */
    public void a(Activity activity, Bundle params, final IUiListener listener) {
        System.out.println("QQ share (stand-in):");
        for (String key : params.keySet()) {
            System.out.println("  " + key + ": " + params.get(key));
        }
        Tencent.shareResult(listener);
    }
}
