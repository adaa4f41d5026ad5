/*
 * Turns a parsed search response into a DataCallback result on the handler's thread. It reports
 * code 0 with the user list when the server code is "0000", and 1001 otherwise.
 */
package com.ralmelin.eoojoke.content.search;

import java.util.List;

import com.ralmelin.eoojoke.base.ApiResponse;
import com.ralmelin.eoojoke.content.session.UserInfo;
import com.ralmelin.eoojoke.content.data.callback.DataCallback;

class SearchSuccessRunnable implements Runnable {

    final SearchResponseCallback parent;

    private final ApiResponse response;

    private final DataCallback callback;

    private final String rawBody;

    SearchSuccessRunnable(
            SearchResponseCallback p
            , ApiResponse r
            , DataCallback c
            , final String rb
    ) {
        this.parent = p;
        this.response = r;
        this.callback = c;
        this.rawBody = rb;
    }

    @Override
    public void run() {
        // A null parse result means the body was not understood, so the raw body becomes the
        // message; string concatenation turns a null body into the text "null".
        if (response == null) {
            callback.onResult(1001, ""
                            + rawBody
                    , null
            );
            return;
        }

        if ("0000".equals(response.getCode())) {
            callback.onResult(0, response.getMessage(), (List<UserInfo>) response.getData());
        } else {
            // The server's data is passed even on failure, but SearchResultCallback ignores it
            // when errorCode is not 0.
            callback.onResult(1001, response.getMessage(), (List<UserInfo>) response.getData());
        }
    }

}
