/*
 * Delivers a failed search to the DataCallback as error code 1001 with null data. The message is
 * built by the searcher's buildErrorMessage from the exception, code and message.
 * SearchResponseCallback posts it to the searcher's handler, so the callback runs on that thread.
 */
package com.ralmelin.eoojoke.content.search;

import com.ralmelin.eoojoke.content.data.callback.DataCallback;

class SearchErrorRunnable implements Runnable {

    final SearchResponseCallback parent;

    private final DataCallback callback;

    private final Exception error;

    private final int code;

    private final String message;

    SearchErrorRunnable(
            SearchResponseCallback p
            , DataCallback c
            , Exception e
            , int i
            , String m
    ) {
        this.parent = p;
        this.callback = c;
        this.error = e;
        this.code = i;
        this.message = m;
    }

    @Override
    public void run() {
        callback.onResult(1001
                , parent.searcher.buildErrorMessage(error, code, message)
                , null
        );
    }

}
