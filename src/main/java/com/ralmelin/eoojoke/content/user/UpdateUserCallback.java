/*
 * Receives the HttpClient result of a profile update and wraps it in a runnable run on the
 * activity's UI thread, because both runnables change views.
 */
package com.ralmelin.eoojoke.content.user;

import com.ralmelin.eoolib.http.HttpCallback;

class UpdateUserCallback implements HttpCallback {

    final UserSettingsActivity activity;

    UpdateUserCallback(UserSettingsActivity a) {
        this.activity = a;
    }

    @Override
    public void onFailure(Exception e, int code, String message) {
        activity.runOnUiThread(new UpdateFailureRunnable(this, e, code, message));
    }

    @Override
    public void onSuccess(String entity) {
        activity.runOnUiThread(new UpdateSuccessRunnable(this, entity));
    }
}
