/*
 * Runnable posted on the UI thread that hands an HTTP error code to the login manager's callback,
 * skipping it if cancel() already set that callback to null.
 */
package com.ralmelin.eoojoke.content.login;

class ErrorRunnable implements Runnable {
    final RequestCallback parent;
    private final int errorCode;

    ErrorRunnable(RequestCallback requestCallback, int errorCode) {
        this.parent = requestCallback;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        if (parent.manager.callback != null) {
            parent.manager.callback.onError(errorCode);
        }
    }
}
