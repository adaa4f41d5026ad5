/*
 * Runs on the API handler to report a parsed subject-info reply: code "0000" means success, and
 * the items are stored in the database before the caller is told, with status 0.
 */
package com.ralmelin.eoojoke.content.subject.api;

import com.ralmelin.eoojoke.base.ApiResponse;
import com.ralmelin.eoojoke.content.data.callback.DataCallback;
import com.ralmelin.eoojoke.db.EooDB;

import java.util.List;

class SubjectInfoDeliverTask implements Runnable {

    private final ApiResponse result;
    final SubjectInfoHttpCallback parent;
    private final DataCallback callback;

    SubjectInfoDeliverTask(SubjectInfoHttpCallback parent,ApiResponse result, DataCallback callback)
    {
        this.parent = parent;
        this.result = result;
        this.callback = callback;
    }
    @Override
    public void run()
    {
        // A null result means the body failed to parse, and it is reported as 1001 with an empty
        // message.
        if (result == null) {
            callback.onResult(1001,"",null);
        } else {
            if ("0000".equals(result.getCode())) {
                EooDB.getInstance().insertSubjectInfo((List)result.getData());
                callback.onResult(0, "", (List)result.getData());
            } else {
                // Any other code reports 1001 with the server's message and whatever data the
                // parser set.
                callback.onResult(1001, result.getMessage(), (List)result.getData());
            }
        }
    }
}
