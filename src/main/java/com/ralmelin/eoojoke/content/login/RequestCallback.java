/*
 * HTTP callback for the register request: parses the response body into a UserInfo and posts the
 * outcome through UserLoadedRunnable or ErrorRunnable, so the login callback runs on the UI
 * thread.
 */
package com.ralmelin.eoojoke.content.login;

import android.util.Log;

import com.ralmelin.eoojoke.content.json.JsonParser;
import com.ralmelin.eoojoke.content.session.UserInfo;
import com.ralmelin.eoolib.http.HttpCallback;

class RequestCallback implements HttpCallback {
    final LoginManager manager;

    RequestCallback(LoginManager loginManager) {
        this.manager = loginManager;
    }

    @Override
	public void onSuccess(String body) {
        // A null parse result is reported later as error -3 by UserLoadedRunnable.
        UserInfo userInfo = JsonParser.parseUser(body);
        manager.activity.runOnUiThread(new UserLoadedRunnable(this, userInfo));
    }

    @Override
	public void onFailure(Exception e, int errorCode, String msg) {
        Log.i("TEST", "errorCode: " + errorCode);
        Log.i("TEST", "msg: " + msg);
        Log.i("TEST", "e: " + e);
        // The HTTP layer's error code is forwarded unchanged to the login callback.
        manager.activity.runOnUiThread(new ErrorRunnable(this, errorCode));
    }
}
