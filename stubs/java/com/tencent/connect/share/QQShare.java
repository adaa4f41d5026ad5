// Stand-in for the QQ Connect SDK's com.tencent.connect.share.QQShare. There is no QQ here: a share
// prints what it was handed and reports success on the main looper, as the SDK would (or what
// Tencent.nextResult says).
package com.tencent.connect.share;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

public class QQShare {

    public QQShare(Context context, QQToken token) {
    }

    /** Shares to a QQ friend. */
    public void shareToQQ(Activity activity, Bundle params, final IUiListener listener) {
        System.out.println("QQ share (stand-in):");
        for (String key : params.keySet()) {
            System.out.println("  " + key + ": " + params.get(key));
        }
        Tencent.shareResult(listener);
    }
}
