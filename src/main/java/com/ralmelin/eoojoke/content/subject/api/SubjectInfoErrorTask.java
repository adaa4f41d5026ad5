/*
 * Reports a failed subject-info request on the API handler's thread as status 1001 with no data.
 */
package com.ralmelin.eoojoke.content.subject.api;

import com.ralmelin.eoojoke.content.data.callback.DataCallback;

class SubjectInfoErrorTask implements Runnable {

    private final int code;
    private final DataCallback callback;
    private final Exception exception;
    private final String message;

    final SubjectInfoHttpCallback parent;

    SubjectInfoErrorTask(SubjectInfoHttpCallback parent,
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
        // The message text comes from the base API, which combines the exception, the HTTP code
        // and the response content passed to onFailure.
        callback.onResult(1001,parent.api.buildErrorMessage(exception,code,message), null);
    }


}
