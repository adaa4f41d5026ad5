/*
 * Adapts the generic data callback to the list activity: the untyped result is cast to a List and
 * forwarded, with its status code and message, to onLoadResult.
 */
package com.ralmelin.eoojoke.content.subject;

import com.ralmelin.eoojoke.content.data.callback.DataCallback;

import java.util.List;

class SubjectListCallback implements DataCallback
{
    final SubjectRefreshTask task;
    SubjectListCallback(SubjectRefreshTask task) {
        this.task = task;
    }


    @Override
    public void onResult(int what, String msg, Object obj) {
        // A null result stays null through the cast, so failure reports still reach onLoadResult,
        // with a null list.
        List subjects = (List) obj;
        deliverSubjects(what,msg,subjects);
    }

    public void deliverSubjects(int what, String msg, List subjects)
    {
        this.task.activity.onLoadResult(what,msg,subjects);
    }
}
