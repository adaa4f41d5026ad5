// Stand-in for the QQ Connect SDK's com.tencent.tauth.UiError: the code, message and detail of a
// failed call.
package com.tencent.tauth;

public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int code, String message, String detail) {
        errorCode = code;
        errorMessage = message;
        errorDetail = detail;
    }
}
