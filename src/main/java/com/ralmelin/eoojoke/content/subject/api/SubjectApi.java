/*
 * Issues subject HTTP requests and wraps the caller's callback so that each reply is parsed and
 * then delivered through the handler given at construction.
 */
package com.ralmelin.eoojoke.content.subject.api;

import android.os.Handler;

import com.ralmelin.eoojoke.base.BaseApi;
import com.ralmelin.eoojoke.content.data.callback.DataCallback;
import com.ralmelin.eoojoke.network.HttpClient;

public class SubjectApi extends BaseApi
{
    /**
     * The HTTP callbacks post their delivery and error tasks here, so the caller's callback runs
     * on this handler's thread.
     */
    Handler handler;
    public SubjectApi(Handler handler)
    {
        this.handler = handler;
    }
    /**
     * start is sent as the pageNum query value and limit as pageSize; loadFirstSubjects passes 0
     * and 10.
     */
    public void loadSubjects(int start,int limit,DataCallback callback) {
        String url = "http://api.example/getSubject2?pageNum="+start+"&pageSize="+limit;
        HttpClient.request(url,new SubjectListHttpCallback(this,callback));

    }

    public void loadSubjectInfo(long subjectId,DataCallback callback) {
       String url = "http://api.example/getSubjectInfo2?id="+subjectId;
       HttpClient.request(url,new SubjectInfoHttpCallback(this,callback));

    }

    public void loadFirstSubjects(DataCallback callback) {
        loadSubjects(0,10,callback);
    }
}
