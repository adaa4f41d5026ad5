/*
 * Runs on FollowerManager's Handler to report a failed follow request. The exception, HTTP code
 * and message are combined into one text by buildErrorMessage, inherited from BaseApi, and the
 * caller gets code 1001 with no data.
 */
package com.ralmelin.eoojoke.content.followers;

import com.ralmelin.eoojoke.content.data.callback.DataCallback;

class AddFollowerErrorTask implements Runnable {

    final AddFollowerCallback owner;
    private final DataCallback callback;
    private final Exception exception;
    private final int code;
    private final String message;

    AddFollowerErrorTask(AddFollowerCallback owner, DataCallback callback, Exception exception, int code, String message) {
        this.owner = owner;
        this.callback = callback;
        this.exception = exception;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        String msg = owner.manager.buildErrorMessage(exception, code, message);
        callback.onResult(1001, msg, null);
    }
}
