/*
 * Receives the raw HTTP outcome of a subject-list request and posts either a delivery task or an
 * error task to the API's handler, so the list callback never runs on the HTTP thread.
 */
package com.ralmelin.eoojoke.content.subject.api;

import com.ralmelin.eoojoke.base.ApiResponse;
import com.ralmelin.eoojoke.content.data.callback.DataCallback;
import com.ralmelin.eoojoke.content.subject.parser.SubjectJsonParser;
import com.ralmelin.eoolib.http.HttpCallback;

class SubjectListHttpCallback implements HttpCallback
{
    final SubjectApi api;
    private final DataCallback callback;
    SubjectListHttpCallback(SubjectApi api,DataCallback callback)
    {
        this.api = api;
        this.callback = callback;
    }


@Override
    public void onFailure(Exception exception, int code, String content)
        {
            api.handler.post(new SubjectListErrorTask(this,callback,exception,code,content));
        }

    @Override
    public void onSuccess(String body)
        {

            // The body is parsed before the post, on the calling thread; unparseable JSON gives
            // null, which the delivery task turns into status 1001.
            ApiResponse result = SubjectJsonParser.parseSubjectSummaries(body);
            api.handler.post(new SubjectListDeliverTask(this,result,callback));
        }


}
