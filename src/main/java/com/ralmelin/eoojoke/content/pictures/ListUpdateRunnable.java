/*
 * A runnable posted after a non-empty load. It shows the footer, hands the converted items to the
 * fragment, then ends the refresh.
 */
package com.ralmelin.eoojoke.content.pictures;

import android.view.View;

import com.ralmelin.eoojoke.content.picture.model.PicInfo;

import java.util.List;

class ListUpdateRunnable implements Runnable {
    final LoadCallback callback;
    private final List<PicInfo> picInfoList;
    private final boolean       isRefresh;

    ListUpdateRunnable(LoadCallback loadCallback, List<PicInfo> picInfoList, boolean isRefresh) {
        callback = loadCallback;
        this.picInfoList = picInfoList;
        this.isRefresh = isRefresh;
    }

    @Override
    public void run() {
        callback.fragment.footerView.setVisibility(View.VISIBLE);
        // isRefresh true replaces the adapter's items; false appends to them.
        callback.fragment.updateList(picInfoList, isRefresh);
        // Like EmptyTipRunnable, it passes isSuccess false, so the refresh view is marked as
        // having no more data, while hasData true updates the label.
        callback.fragment.onLoadFinished(false, true);
    }
}
