/*
 * Reports a failed profile update on the UI thread: it hides the title bar's loading indicator,
 * then shows one toast chosen by the kind of error.
 */
package com.ralmelin.eoojoke.content.user;

import java.net.SocketTimeoutException;

class UpdateFailureRunnable implements Runnable {

    final UpdateUserCallback callback;

    private final Exception exception;
    private final int code;
    private final String message;

    UpdateFailureRunnable(UpdateUserCallback callback, Exception e, int code, String message) {
        this.callback = callback;
        this.exception = e;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        callback.activity.titleBar.hideLoading();
        // A timeout wins over any code; code -1 gets a network hint; otherwise code 500 with
        // message Busy shows as 500 : Busy.
        if (exception instanceof SocketTimeoutException) {
            callback.activity.showToast("请求超时");
        } else {
            if (code == -1) {
                callback.activity.showToast("请检查网络是否正常");
            } else {
                callback.activity.showToast(code + " : " + message);
            }
        }
    }
}
