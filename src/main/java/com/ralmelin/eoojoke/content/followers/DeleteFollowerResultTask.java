/*
 * Turns a parsed unfollow response into the caller's DataCallback result, running on
 * FollowerManager's Handler.
 */
package com.ralmelin.eoojoke.content.followers;

import com.ralmelin.eoojoke.base.ApiResponse;
import com.ralmelin.eoojoke.content.data.callback.DataCallback;

class DeleteFollowerResultTask implements Runnable {

    final DeleteFollowerCallback owner;
    private final ApiResponse result;
    private final DataCallback callback;

    DeleteFollowerResultTask(DeleteFollowerCallback owner, ApiResponse result, DataCallback callback) {
        this.owner = owner;
        this.result = result;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Only the code "0000" counts as success, and then the data must be an Integer: 1 yields
        // (0, message, true) and 0 yields (0, message, false). Any other code yields 1001 and
        // false.
        if ("0000".equals(result.getCode())) {
            callback.onResult(0, result.getMessage(), ((Integer) result.getData()).intValue() > 0);
        } else {
            callback.onResult(1001, result.getMessage(), false);
        }
    }
}
