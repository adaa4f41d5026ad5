package com.ralmelin.eoojoke.content.search;

import com.ralmelin.eoojoke.content.data.callback.DataCallback;

/**
 * Handles the reply to one follow request for a fixed user id.
 */
class FollowResultCallback implements DataCallback {

    final SearchActivity activity;

    // id of the user to follow
    private final long userId;

    FollowResultCallback(SearchActivity a, long userId) {
        this.activity = a;
        this.userId = userId;
    }

    /**
     * handle result of a follow request
     *
     * @param errorCode
     *            0 : success, other value : error code
     * @param message
     *            message shown when the request failed
     */
    @SuppressWarnings("rawtypes")
    public void handleFollowResult(int errorCode
            , String message, Boolean data) {
        // The dialog is dismissed on both success and failure, matching showProgress in
        // follow.
        activity.hideProgress();

        if (errorCode == 0) {
            activity.markFollowed(userId);
        } else {
            activity.showToast(message);
        }
    }

    @Override
    public void onResult(int errorCode
            , String message, Object data) {
        // The data value is cast but not read; only errorCode and message decide the outcome.
        handleFollowResult(errorCode, message, (Boolean) data);
    }

}
