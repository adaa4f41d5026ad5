/*
 * Asks the activity's requester for ten subjects at the activity's page number, read when run
 * executes, and routes the reply through SubjectListCallback.
 */
package com.ralmelin.eoojoke.content.subject;

class SubjectRefreshTask implements Runnable {
    final SubjectListActivity activity;

    SubjectRefreshTask(SubjectListActivity activity) {
        this.activity = activity;
    }


    @Override
    public void run() {
        this.activity.requester.loadSubjects(activity.pageNumber,10,new SubjectListCallback(this));
    }


}
