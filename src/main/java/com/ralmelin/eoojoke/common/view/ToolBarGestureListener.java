/*
 * Gesture listener for the toolbar's shared detector; every callback either does nothing or
 * returns false, so none of these gestures marks a tab touch as handled.
 */
package com.ralmelin.eoojoke.common.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ToolBarGestureListener implements GestureDetector.OnGestureListener {
    final ToolBarView toolBar;

    ToolBarGestureListener(ToolBarView toolBar) {
        this.toolBar = toolBar;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning false from onDown leaves it to the detector's double-tap listener to decide
        // whether a down is handled.
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
