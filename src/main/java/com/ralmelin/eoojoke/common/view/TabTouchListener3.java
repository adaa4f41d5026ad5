/*
 * Touch listener for the fourth tab: it sets the event source to 3 and forwards the event to the
 * gesture detector every tab shares.
 */
package com.ralmelin.eoojoke.common.view;

import android.support.v4.view.GestureDetectorCompat;
import android.view.MotionEvent;
import android.view.View;

class TabTouchListener3 implements View.OnTouchListener {
    final ToolBarView toolBar;
    private final GestureDetectorCompat gestureDetector;

    TabTouchListener3(ToolBarView toolBar, GestureDetectorCompat gestureDetector) {
        this.toolBar = toolBar;
        this.gestureDetector = gestureDetector;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Tagging happens before detection, so the detector's callbacks receive events carrying
        // the tab index.
        event.setSource(3);
        return gestureDetector.onTouchEvent(event);
    }
}
