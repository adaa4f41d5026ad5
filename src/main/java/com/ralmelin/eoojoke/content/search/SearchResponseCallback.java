/*
 * Receives the HTTP outcome of a user search and hands it to the DataCallback by posting a
 * runnable to the searcher's Handler. Failures go through SearchErrorRunnable. A successful body
 * is first parsed with JsonParser.parseUsers, then SearchSuccessRunnable maps the parsed result to
 * an error code.
 */
package com.ralmelin.eoojoke.content.search;

import com.ralmelin.eoojoke.base.ApiResponse;
import com.ralmelin.eoojoke.content.data.callback.DataCallback;
import com.ralmelin.eoojoke.content.json.JsonParser;
import com.ralmelin.eoolib.http.HttpCallback;

class SearchResponseCallback implements HttpCallback {

    final UserSearcher searcher;

    private final DataCallback callback;

    SearchResponseCallback(UserSearcher s, DataCallback c) {
        this.searcher = s;
        this.callback = c;
    }

    @Override
    public void onFailure(Exception exp, int code, final String message) {
        searcher.handler.post(new SearchErrorRunnable(this, callback, exp, code, message));
    }

    @Override
    public void onSuccess(String response) {
        // Parsing happens on the thread that calls onSuccess; only the result delivery moves to
        // the handler.
        ApiResponse apiResponse = JsonParser.parseUsers(response);
        searcher.handler.post(
                new SearchSuccessRunnable(this
                        , apiResponse
                        , callback
                        , response)
        );
    }

}
