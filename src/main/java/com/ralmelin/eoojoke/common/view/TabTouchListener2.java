/*
 * Touch listener for the third tab: it tags each event with source 2, then lets the gesture
 * detector shared by all tabs process it.
 */
package com.ralmelin.eoojoke.common.view;

import android.support.v4.view.GestureDetectorCompat;
import android.view.MotionEvent;
import android.view.View;

class TabTouchListener2 implements View.OnTouchListener {
    final ToolBarView toolBar;
    private final GestureDetectorCompat gestureDetector;

    TabTouchListener2(ToolBarView toolBar, GestureDetectorCompat gestureDetector) {
        this.toolBar = toolBar;
        this.gestureDetector = gestureDetector;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false lets the event continue to the tab's own handling, where ToolBarView's
        // click listener runs.
        event.setSource(2);
        return gestureDetector.onTouchEvent(event);
    }
}
