/*
 * Loads the next page of results when the list scrolls to its end, reusing the keyword still in
 * the search field.
 */
package com.ralmelin.eoojoke.content.search;

import android.text.TextUtils;

import com.ralmelin.eoolib.pulltorefresh.OnRefreshListener;
import com.ralmelin.eoolib.pulltorefresh.RefreshEvent;

class RefreshListener implements OnRefreshListener {

    final SearchActivity activity;

    RefreshListener(SearchActivity a) {
        this.activity = a;
    }

    /**
     * Pull-down refresh is turned off in SearchActivity.initRefresh, so nothing is done here.
     */
    @Override
    public void onPullDownToRefresh(
            RefreshEvent event
    ) {
    }

    @Override
    public void onPullUpToRefresh(
            RefreshEvent event
    ) {
        // page is not reset here, so the request asks for the page that showResults last advanced
        // to, and the results are appended.
        String keyword = activity.searchInput.getText().toString();
        if (!TextUtils.isEmpty(keyword)) {
            activity.search(keyword);
        }
    }

}
