/*
 * Runs on the API handler to report a parsed subject-list reply; on code "0000" the summaries are
 * written to the database first and then passed on with status 0.
 */
package com.ralmelin.eoojoke.content.subject.api;

import com.ralmelin.eoojoke.base.ApiResponse;
import com.ralmelin.eoojoke.content.data.callback.DataCallback;
import com.ralmelin.eoojoke.db.EooDB;

import java.util.List;

class SubjectListDeliverTask implements Runnable {

    private final ApiResponse result;
    final SubjectListHttpCallback parent;
    private final DataCallback callback;

    SubjectListDeliverTask(SubjectListHttpCallback parent,ApiResponse result, DataCallback callback)
    {
        this.parent = parent;
        this.result = result;
        this.callback = callback;
    }
    @Override
    public void run()
    {
        if (result == null) {
            callback.onResult(1001,"",null);
        } else {
            if ("0000".equals(result.getCode())) {
                EooDB.getInstance().insertSubject((List) result.getData());
                callback.onResult(0,"", (List)result.getData());
            } else {
                // Other codes report 1001 with the server's message and whatever data the parser
                // set, so the list may still be present.
                callback.onResult(1001, result.getMessage(), (List)result.getData());
            }
        }
    }
}
