package com.ralmelin.eoojoke.content.comment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the "n / max" counter under the comment input in step with the text.
 */
class CommentTextWatcher implements TextWatcher {
    final CommentActivity activity;

    CommentTextWatcher(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every change, including paste and delete; e.g. 12 characters with a maxLength
        // of 140 read "12 / 140".
        activity.lengthCounter.setText(s.length() + " / " + activity.maxLength);
    }

}
