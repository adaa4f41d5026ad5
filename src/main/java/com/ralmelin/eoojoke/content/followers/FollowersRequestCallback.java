/*
 * Receives the HTTP outcome of a followed-list fetch and passes it to the caller by posting onto
 * FollowerManager's Handler. Failures go to FollowersErrorTask; a success body is parsed with
 * JsonParser.parseFollowers and goes to FollowersResponseTask.
 */
package com.ralmelin.eoojoke.content.followers;

import com.ralmelin.eoojoke.base.ApiResponse;
import com.ralmelin.eoojoke.content.data.callback.DataCallback;
import com.ralmelin.eoojoke.content.json.JsonParser;
import com.ralmelin.eoolib.http.HttpCallback;

class FollowersRequestCallback implements HttpCallback {

    final FollowerManager manager;
    private final DataCallback callback;

    FollowersRequestCallback(FollowerManager manager, DataCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onFailure(Exception ex, int code, String message) {
        manager.handler.post(new FollowersErrorTask(this, callback, ex, code, message));
    }

    @Override
    public void onSuccess(String data) {
        // Parsing happens here, before the post, so only the parsed response reaches the handler's
        // thread.
        ApiResponse response = JsonParser.parseFollowers(data);
        manager.handler.post(new FollowersResponseTask(this, response, callback));
    }
}
