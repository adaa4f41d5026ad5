/*
 * Adapts HttpClient's callback to CommentActivity by wrapping each outcome in a Runnable passed to
 * runOnUiThread, because the tasks touch views. The success body is ignored.
 */
package com.ralmelin.eoojoke.content.comment;

import com.ralmelin.eoolib.http.HttpCallback;

class CommentRequestCallback implements HttpCallback {
    final CommentActivity activity;

    CommentRequestCallback(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception ex, final int errorCode, final String errorMsg) {
    	activity.runOnUiThread(new CommentErrorTask(this, ex, errorCode, errorMsg));
    }

    @Override
    public void onSuccess(String data) {
    	activity.runOnUiThread(new CommentSuccessTask(this));
    }

}
