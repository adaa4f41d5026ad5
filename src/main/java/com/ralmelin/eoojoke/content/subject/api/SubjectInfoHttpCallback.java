/*
 * Receives the raw HTTP outcome of a subject-info request and posts a delivery task or an error
 * task to the API's handler, so the caller's callback runs there rather than on the HTTP thread.
 */
package com.ralmelin.eoojoke.content.subject.api;

import com.ralmelin.eoojoke.base.ApiResponse;
import com.ralmelin.eoojoke.content.data.callback.DataCallback;
import com.ralmelin.eoojoke.content.subject.parser.SubjectJsonParser;
import com.ralmelin.eoolib.http.HttpCallback;

class SubjectInfoHttpCallback implements HttpCallback
{
    final SubjectApi api;
    private final DataCallback callback;
    SubjectInfoHttpCallback(SubjectApi api,DataCallback callback)
    {
        this.api = api;
        this.callback = callback;
    }


@Override
    public void onFailure(Exception exception, int code, String content)
        {
            api.handler.post(new SubjectInfoErrorTask(this,callback,exception,code,content));
        }

    @Override
    public void onSuccess(String body)
        {

            // Parsing happens on the thread that calls onSuccess, before the post; a parse failure
            // yields null, which the delivery task reports as an error.
            ApiResponse result = SubjectJsonParser.parseSubjects(body);
            api.handler.post(new SubjectInfoDeliverTask(this,result,callback));
        }


}
