// Stand-in for the QQ Connect SDK's com.tencent.tauth.UiError (the share code also named it
// com.tencent.tauth.d). Fields keep the SDK's short names: a = code, b = message, c = detail.
package com.tencent.tauth;

public class UiError {
    public int a;
    public String b;
    public String c;

    public UiError(int code, String message, String detail) {
        a = code;
        b = message;
        c = detail;
    }
}
