package com.ralmelin.eoojoke.common.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A double tap on a tab reports that tab as reselected. The tab index comes from the event source,
 * which the tab touch listeners overwrite before the detector sees the event.
 */
class ToolBarDoubleTapListener implements GestureDetector.OnDoubleTapListener {
    final ToolBarView toolBar;

    ToolBarDoubleTapListener(ToolBarView toolBar) {
        this.toolBar = toolBar;
    }

    /**
     * Every callback returns false, so the detector never reports the event as consumed.
     */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // Without a listener the double tap is dropped.
        if (toolBar.itemSelectListener != null) {
            toolBar.itemSelectListener.onItemReselected(e.getSource());
        }
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }
}
