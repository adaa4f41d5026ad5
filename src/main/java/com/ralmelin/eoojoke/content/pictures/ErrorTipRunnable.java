/*
 * A runnable posted from a failed load. It shows the footer, picks a toast message from the
 * failure, then ends the refresh.
 */
package com.ralmelin.eoojoke.content.pictures;

import android.view.View;

import java.net.SocketTimeoutException;

class ErrorTipRunnable implements Runnable {
    final LoadCallback callback;
    private final Exception exception;
    private final int    statusCode;
    private final String errorMsg;

    ErrorTipRunnable(LoadCallback loadCallback, Exception exception, int statusCode, String errorMsg) {
        callback = loadCallback;
        this.exception = exception;
        this.statusCode = statusCode;
        this.errorMsg = errorMsg;
    }

    @Override
    public void run() {
        callback.fragment.footerView.setVisibility(View.VISIBLE);
        // A timeout is checked first, so it wins even when statusCode is -1. A status of -1 gets
        // the network message. Any other code is shown with its message, for example 404 followed
        // by the error text.
        if (exception instanceof SocketTimeoutException) {
            callback.fragment.showToast("请求超时");
        } else if (statusCode == -1) {
            callback.fragment.showToast("请检查网络是否正常");
        } else {
            callback.fragment.showToast(statusCode + " : " + errorMsg);
        }
        // hasData false leaves the last-updated label unchanged after an error.
        callback.fragment.onLoadFinished(false, false);
    }
}
