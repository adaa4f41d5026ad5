/*
 * Receives the first-subjects response from SubjectApi, hides the host's loading indicator, then
 * passes the list to SubjectFragment.onLoadResult.
 */
package com.ralmelin.eoojoke.content.subject;

import com.ralmelin.eoojoke.content.data.callback.DataCallback;

import java.util.List;

class SubjectFragmentLoadCallback implements DataCallback {
    final SubjectFragment fragment;

    SubjectFragmentLoadCallback(SubjectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int code, String error, Object result) {
        // The result object is cast to a List.
        handleResult(code, error, (List) result);
    }

    public void handleResult(int code, String error, List result) {
        fragment.notifyHostLoaded();
        fragment.onLoadResult(code, error, result);
    }

}
