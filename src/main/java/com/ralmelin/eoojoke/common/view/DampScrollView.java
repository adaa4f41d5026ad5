/*
 * ScrollView that stretches a header ImageView as the user pulls down and animates it back when
 * the finger lifts. setImageView must run before any touch, since every dispatched event reads the
 * image. Touch handling snapshots the image bottom and finger position, sizes the image through
 * DampOffsetCalculator while moving, then starts the Scroller on release; computeScroll replays
 * the Scroller frames onto the image layout.
 */
package com.ralmelin.eoojoke.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Scroller;

public class DampScrollView extends ScrollView {
    DampOffsetCalculator offsetCalculator;
    private Scroller scroller;

    float lastDownX;
    float lastDownY;
    float currentX;
    float currentY;

    int startLeft;
    int startBottom;

    int imageHeight;
    int viewHeight;
    int viewWidth;
    ImageView imageView;
    int originalImageHeight;
    /**
     * True from release until the next handled move; computeScroll only resizes the image while it
     * is set.
     */
    boolean released;

    private boolean touching = false;

    public DampScrollView(Context context) {
        super(context);
        scroller = new Scroller(context);
    }

    public DampScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
    }

    public DampScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset turns false once the animation ends, so later frames leave the image
        // alone.
        if (scroller.computeScrollOffset()) {
            int x = scroller.getCurrX();
            int y = scroller.getCurrY();
            // Lays the image out with its bottom at the Scroller's current y.
            imageView.layout(0, 0, x + imageView.getWidth(), y);
            invalidate();

            // Frames at or below 200 pixels only relayout the image without changing its layout
            // height.
            if (!scroller.isFinished() && released && y > 200) {
                ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                lp.height = y;
                imageView.setLayoutParams(lp);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // A running spring-back, or a move with no preceding down, re-anchors the drag here,
        // aborting the animation so the finger takes over.
        if (!scroller.isFinished() || (action == MotionEvent.ACTION_MOVE && !touching)) {
            scroller.abortAnimation();
            startLeft = imageView.getLeft();
            startBottom = imageView.getBottom();
            viewWidth = getWidth();
            viewHeight = getHeight();
            imageHeight = imageView.getHeight();
            // currentX and currentY still hold the previous event's position here because they are
            // updated just below.
            lastDownX = currentX;
            lastDownY = currentY;
            offsetCalculator = new DampOffsetCalculator(this, imageView.getLeft(), imageView.getBottom(), imageView.getLeft(), imageView.getBottom() + 200);
        }

        currentX = ev.getX();
        currentY = ev.getY();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                startLeft = imageView.getLeft();
                startBottom = imageView.getBottom();
                viewWidth = getWidth();
                viewHeight = getHeight();
                imageHeight = imageView.getHeight();
                lastDownX = currentX;
                lastDownY = currentY;
                offsetCalculator = new DampOffsetCalculator(this, imageView.getLeft(), imageView.getBottom(), imageView.getLeft(), imageView.getBottom() + 200);
                break;
            case MotionEvent.ACTION_UP:
                touching = false;
                released = true;
                // animate the image back to its original height
                scroller.startScroll(imageView.getLeft(), imageView.getBottom(), 0 - imageView.getLeft(), originalImageHeight - imageView.getBottom(), 500);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                // Only stretches while the image is visible and not shifted above the top edge.
                if (imageView.isShown() && imageView.getTop() >= 0) {
                    if (offsetCalculator != null) {
                        // E.g. a bottom of 600 at down and a 250-pixel drag give 700, kept because
                        // it lies between 0 and the current bottom plus 200.
                        int b = offsetCalculator.computeOffset(currentY - lastDownY);
                        int r = imageView.getBottom() + 200;
                        Log.i("TEST", startBottom + ", " + b + ", " + r);
                        if (b >= 0 && b <= r) {
                            ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                            lp.height = b;
                            imageView.setLayoutParams(lp);
                        }
                    }
                    released = false;
                }
                break;
        }

        // Always passes the event on, so ordinary scrolling still happens alongside the stretch.
        return super.dispatchTouchEvent(ev);
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
        // Reads the layout-params height, which is the target the release animation returns to.
        originalImageHeight = imageView.getLayoutParams().height;
    }
}
