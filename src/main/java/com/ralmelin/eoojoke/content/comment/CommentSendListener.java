/*
 * Sends the input's current text when the title bar's right button is tapped; every check happens
 * in sendComment.
 */
package com.ralmelin.eoojoke.content.comment;

import android.view.View;

class CommentSendListener implements View.OnClickListener {
    final CommentActivity activity;

    CommentSendListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    	String comment = activity.commentInput.getText().toString();
		activity.sendComment(comment);
    }

}
