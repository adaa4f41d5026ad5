/*
 * Handles GestureDetector tap callbacks for an ImageZoomer: a double tap cycles the scale from
 * medium to maximum to minimum around the tap point, and a confirmed single tap goes to the
 * photo-tap or view-tap listener.
 */
package com.ralmelin.eoolib.photoview;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

public class DoubleTapZoomListener implements GestureDetector.OnDoubleTapListener {
    private ImageZoomer zoomer;

    public DoubleTapZoomListener (ImageZoomer zoomer) {
        setZoomer(zoomer);
    }

    /** set the zoomer driven by this listener */
    public void setZoomer(ImageZoomer zoomer) {
        this.zoomer = zoomer;
    }

    /** double tap to zoom in/zoom out */
    @Override
    public boolean onDoubleTap(MotionEvent event) {
        // Returning false with no zoomer tells the detector the double tap was not consumed.
        if (zoomer == null) {
            return false;
        }
        try {
            float scale = zoomer.getScale();
            float x = event.getX();
            float y = event.getY();
            // With minimum 1, medium 2 and maximum 3, a tap at scale 1.5 zooms to 2, one at 2.5
            // zooms to 3, and one at 3 or above returns to 1, each centred on the tap.
            if (scale < zoomer.getMediumScale()) {
                zoomer.setScale(zoomer.getMediumScale(), x, y, true);
            } else if (scale >= zoomer.getMediumScale() && scale < zoomer.getMaximumScale()) {
                zoomer.setScale(zoomer.getMaximumScale(), x, y, true);
            } else {
                zoomer.setScale(zoomer.getMinimumScale(), x, y, true);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            // ignored; the tap still counts as handled
        }
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent event) {
        // Returning false leaves the down, move and up events inside a double tap unconsumed; all
        // zooming happens in onDoubleTap.
        return false;
    }

    /** single click to do nothing or handle the click event */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        if (zoomer != null) {
            ImageView view = zoomer.getImageView();
            if (null != zoomer.getOnPhotoTapListener()) {//点击的事件也要配合图片显示的回调来处理
                // The photo-tap path needs the image's current display rectangle; when it is null
                // the tap falls through to the view-tap listener.
                RectF rect = zoomer.getDisplayRect();
                if (null != rect) {
                    float x = event.getX();
                    float y = event.getY();
                    if (rect.contains(x, y)) {
                        // Converts the tap to a fraction of the shown image: with rect.left 100,
                        // width 400 and x 300, xResult is (300 - 100) / 400 = 0.5.
                        float xResult = (x - rect.left) / rect.width();
                        float yResult = (y - rect.top) / rect.height();
                        zoomer.getOnPhotoTapListener().onPhotoTap(view, xResult, yResult);
                        // Only a tap inside the image with a photo-tap listener is reported as
                        // consumed.
                        return true;
                    }
                }
            }
            // Reached when there is no photo-tap listener, no display rectangle, or the tap lies
            // outside the image; it gets raw view coordinates, and the method still returns false.
            if (zoomer.getOnViewTapListener() != null) {
                zoomer.getOnViewTapListener().onViewTap(view, event.getX(), event.getY());
            }
        }
        return false;
    }
}
