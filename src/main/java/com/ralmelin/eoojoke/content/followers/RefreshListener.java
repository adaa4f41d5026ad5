/*
 * Connects the pull-to-refresh view to FollowerActivity, so a pull-down reloads the followed list.
 */
package com.ralmelin.eoojoke.content.followers;

import com.ralmelin.eoolib.pulltorefresh.OnRefreshListener;
import com.ralmelin.eoolib.pulltorefresh.RefreshEvent;

class RefreshListener implements OnRefreshListener {

    final FollowerActivity activity;

    RefreshListener(FollowerActivity activity){
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(RefreshEvent event) {
        activity.loadFollowers();
    }

    /**
     * Does nothing, because initRefresh turns pull-up and scroll loading off.
     */
    @Override
    public void onPullUpToRefresh(RefreshEvent event) {

    }
}
