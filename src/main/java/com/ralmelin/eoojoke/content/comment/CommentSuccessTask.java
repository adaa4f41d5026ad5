/*
 * After a successful post, hides the progress and closes the comment screen.
 */
package com.ralmelin.eoojoke.content.comment;

import android.content.Intent;

class CommentSuccessTask implements Runnable {
    final CommentRequestCallback callback;

    CommentSuccessTask(CommentRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.hideProgress();
		Intent intent = new Intent();
		// The result is set before the activity finishes so JokeDetailActivity sees 200 and
		// reloads its comments.
		callback.activity.setResult(200, intent);
		callback.activity.onBackPressed();
    }

}
