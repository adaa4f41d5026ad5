package com.ralmelin.eoolib.pulltorefresh;

import java.util.EventObject;

/**
 * One refresh or load-more request; its source is the PullToRefreshListView that asked.
 */
public class RefreshEvent extends EventObject {

    public RefreshEvent(PullToRefreshListView source) {
        super(source);
    }

    public PullToRefreshListView getRefreshView() {
        // The cast always holds, because the constructor only takes a PullToRefreshListView.
        return (PullToRefreshListView) getSource();
    }
}
