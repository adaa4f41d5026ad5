package com.ralmelin.eoolib.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * An ImageView whose picture can be zoomed (double tap, pinch, setScale) and panned, through an
 * ImageZoomer.
 */
public class PhotoView extends ImageView implements ZoomableView {
    private final ImageZoomer zoomer;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        zoomer = new ImageZoomer(this);
    }

    /** Zooms about the centre; the scale is kept within the zoomer's minimum and maximum. */
    public void setScale(float scale) {
        zoomer.setScale(scale);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // ImageView's constructor may set a drawable before the zoomer exists.
        if (zoomer != null) {
            zoomer.update();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A size change refits the drawable and resets the zoom to 1, so zoom and pan are lost,
        // for example on rotation.
        zoomer.update();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super.onTouchEvent is never called, so click and long-click listeners on this view do
        // not fire from touches.
        return zoomer.onTouchEvent(event);
    }
}
