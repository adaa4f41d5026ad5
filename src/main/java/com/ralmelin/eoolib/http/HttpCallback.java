/*
 * Receives a request's outcome: the response text on success, or the exception, status code and
 * content on failure.
 */
package com.ralmelin.eoolib.http;

public interface HttpCallback {
    public void onSuccess(String data);

    public void onFailure(Exception e, int statusCode, String content);
}
