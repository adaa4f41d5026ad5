/*
 * Reports a failed subject-list request on the API handler's thread as status 1001 with no data.
 */
package com.ralmelin.eoojoke.content.subject.api;

import com.ralmelin.eoojoke.content.data.callback.DataCallback;

class SubjectListErrorTask implements Runnable {

    /**
     * code and message hold the HTTP status and the response content from onFailure, which the
     * base API's buildErrorMessage turns into text.
     */
    private final int code;
    private final DataCallback callback;
    private final Exception exception;
    private final String message;

    final SubjectListHttpCallback parent;

    SubjectListErrorTask(SubjectListHttpCallback parent,
                         DataCallback callback, Exception exception, int code, String message)
    {
        this.parent = parent;
        this.callback = callback;
        this.exception = exception;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run()
    {
        callback.onResult(1001,parent.api.buildErrorMessage(exception,code,message), null);
    }


}
