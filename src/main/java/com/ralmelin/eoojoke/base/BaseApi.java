/*
 * Turns a failed request into a message for the user. A SocketTimeoutException wins over any code,
 * code -1 means a network problem, and any other code, e.g. 500 with "Server Error", gives "500 :
 * Server Error".
 */
package com.ralmelin.eoojoke.base;

import java.net.SocketTimeoutException;

public class BaseApi {

    public String buildErrorMessage(Exception e, int errorCode, String errorDesc) {

        String errorTips;

        if (e instanceof SocketTimeoutException) {
            errorTips = "请求超时";
        } else {
            if (errorCode == -1) {
                errorTips = "请检查网络是否正常";
            } else {
                errorTips = errorCode + " : " + errorDesc;
            }
        }
        return errorTips;
    }
}
