/*
 * Starts a fresh user search when the keyboard's search action fires on the search field, ignoring
 * empty input.
 */
package com.ralmelin.eoojoke.content.search;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class EditorActionListener implements TextView.OnEditorActionListener {

    final SearchActivity activity;

    EditorActionListener(SearchActivity a) {
        this.activity = a;
    }

    @Override
    public boolean onEditorAction(
            TextView v
            , int actionId
            , KeyEvent event
    ) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String keyword = activity.searchInput.getText().toString();

            if (!TextUtils.isEmpty(keyword)) {
                // Resetting page to 0 makes the request fetch the first page and makes showResults
                // clear the old list instead of appending.
                activity.page = 0;
                activity.search(keyword);
            }
        }
        // Returning false leaves the event unconsumed, so the framework's default editor handling
        // still runs.
        return false;
    }

}
