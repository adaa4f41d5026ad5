/*
 * Applies a finished search to SearchActivity. It always hides the title bar's loading indicator,
 * then shows the user list when errorCode is 0 and toasts the message otherwise. onResult casts
 * the untyped data to List before handing it on.
 */
package com.ralmelin.eoojoke.content.search;

import java.util.List;

import com.ralmelin.eoojoke.content.session.UserInfo;
import com.ralmelin.eoojoke.content.data.callback.DataCallback;

class  SearchResultCallback implements DataCallback {

    final SearchActivity activity;

    SearchResultCallback(SearchActivity a) {
        this.activity = a;
    }

    @Override
    public void onResult(
            int errorCode
            , String message
            , Object data
    ) {
        handleResult(errorCode, message, (List) data);
    }

    @SuppressWarnings("unchecked")
    public void handleResult(
            int errorCode
            , String message
            , List data
    ) {
        activity.titlebar.hideLoading();
        if(errorCode == 0) {
            activity.showResults((List<UserInfo>) data);
        } else {
            activity.showToast(message);
        }
    }

}
