/*
 * Maps pull-to-refresh gestures to loads. Pulling down replaces the list with the results; pulling
 * up appends them.
 */
package com.ralmelin.eoojoke.content.pictures;

import com.ralmelin.eoolib.pulltorefresh.OnRefreshListener;
import com.ralmelin.eoolib.pulltorefresh.RefreshEvent;

class RefreshListener implements OnRefreshListener {
    final PictureListFragment fragment;

    RefreshListener(PictureListFragment pictureListFragment) {
        fragment = pictureListFragment;
    }

    @Override
    public void onPullDownToRefresh(RefreshEvent refreshEvent) {
        fragment.loadPictures(true);
    }

    @Override
    public void onPullUpToRefresh(RefreshEvent refreshEvent) {
        fragment.loadPictures(false);
    }
}
