package com.ralmelin.eoolib.pulltorefresh;

/**
 * Told when a PullToRefreshListView starts a refresh (pull down) or a load of more items
 * (pull up or scrolling to the footer).
 */
public interface OnRefreshListener {
    public void onPullDownToRefresh(RefreshEvent event);

    /**
     * Also called for scroll loads, not only for pull-up gestures.
     */
    public void onPullUpToRefresh(RefreshEvent event);
}
