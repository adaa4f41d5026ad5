package com.ralmelin.eoolib.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

/**
 * Zooms and pans the drawable of an ImageView through its image matrix: the drawable is first
 * fitted to the view, then scaled by the zoom (minimum 1, medium 1.75, maximum 3). Double taps
 * step the zoom through DoubleTapZoomListener, pinches scale it and drags move the zoomed image.
 */
public class ImageZoomer implements ZoomableView {

    /** Told of a tap inside the displayed photo, as fractions of its width and height. */
    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    /** Told of a tap on the view, in view coordinates. */
    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    private static final float MIN_SCALE = 1.0f;
    private static final float MID_SCALE = 1.75f;
    private static final float MAX_SCALE = 3.0f;

    private final ImageView imageView;
    /**
     * Fits the drawable to the view; only update sets it.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * Zoom and pan on top of the fit; getScale reads its scale.
     */
    private final Matrix suppMatrix = new Matrix();
    /**
     * Reused by getDrawMatrix, so no Matrix is allocated per frame; its content holds only until
     * the next call.
     */
    private final Matrix drawMatrix = new Matrix();
    /**
     * Shared scratch array for getValues, so these methods belong on the main thread.
     */
    private final float[] values = new float[9];
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    private OnPhotoTapListener photoTapListener;
    private OnViewTapListener viewTapListener;

    public ImageZoomer(ImageView imageView) {
        this.imageView = imageView;
        // setImageMatrix only takes effect in MATRIX mode.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        gestureDetector = new GestureDetector(imageView.getContext(), new DragListener());
        gestureDetector.setOnDoubleTapListener(new DoubleTapZoomListener(this));
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new PinchListener());
    }

    public ImageView getImageView() {
        return imageView;
    }

    public float getMinimumScale() {
        return MIN_SCALE;
    }

    public float getMediumScale() {
        return MID_SCALE;
    }

    public float getMaximumScale() {
        return MAX_SCALE;
    }

    /** The current zoom; 1 when the drawable is just fitted to the view. */
    public float getScale() {
        suppMatrix.getValues(values);
        // Only uniform scales go into suppMatrix, so the x scale stands for both axes.
        return values[Matrix.MSCALE_X];
    }

    /** Zooms to scale about the view's centre. */
    public void setScale(float scale) {
        setScale(scale, imageView.getWidth() / 2f, imageView.getHeight() / 2f, false);
    }

    /**
     * Zooms to scale, kept within the minimum and maximum, about the focal point; animate is
     * accepted for the callers, the change is applied at once.
     */
    public void setScale(float scale, float focalX, float focalY, boolean animate) {
        // For example, 5 becomes 3 and 0.5 becomes 1.
        scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
        // This replaces the whole matrix, so any pan is dropped and checkBounds then re-places the
        // image.
        suppMatrix.setScale(scale, scale, focalX, focalY);
        applyMatrix();
    }

    /** Where the drawable is shown, in view coordinates; null with no drawable. */
    public RectF getDisplayRect() {
        Drawable d = imageView.getDrawable();
        // A drawable with no intrinsic size reports -1, which would give an empty or inverted
        // rect.
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return null;
        }
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        getDrawMatrix().mapRect(rect);
        return rect;
    }

    public OnPhotoTapListener getOnPhotoTapListener() {
        return photoTapListener;
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    public OnViewTapListener getOnViewTapListener() {
        return viewTapListener;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        viewTapListener = listener;
    }

    /** Refits the drawable to the view and resets the zoom; call when either changes. */
    public void update() {
        // Both are reset first, so with no drawable or no size the image is shown unscaled at the
        // origin.
        baseMatrix.reset();
        suppMatrix.reset();
        Drawable d = imageView.getDrawable();
        int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0
                && viewWidth > 0 && viewHeight > 0) {
            RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, viewWidth, viewHeight);
            // CENTER keeps the aspect ratio: a 400x200 drawable in a 200x200 view is scaled by 0.5
            // to 200x100 and moved down 50.
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    /** Feeds a touch event of the view to the zoom, pinch and drag detectors. */
    public boolean onTouchEvent(MotionEvent event) {
        // When zoomed in, the parent is kept from taking the drag from the start; onScroll may
        // hand the drag back at an edge.
        if (event.getAction() == MotionEvent.ACTION_DOWN && getScale() > MIN_SCALE) {
            disallowParentIntercept(true);
        }
        // The scale detector runs first, so onScroll already sees a pinch in progress for this
        // event.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Always consumes the event, so the view keeps receiving the rest of the gesture.
        return true;
    }

    private Matrix getDrawMatrix() {
        drawMatrix.set(baseMatrix);
        // suppMatrix is applied after the fit, so zoom focal points are in view coordinates.
        drawMatrix.postConcat(suppMatrix);
        return drawMatrix;
    }

    /** Keeps the image on screen: centred where smaller than the view, edges clamped otherwise. */
    private void checkBounds() {
        RectF rect = getDisplayRect();
        if (rect == null) {
            return;
        }
        float dx = boundDelta(rect.left, rect.right, imageView.getWidth());
        float dy = boundDelta(rect.top, rect.bottom, imageView.getHeight());
        suppMatrix.postTranslate(dx, dy);
    }

    /**
     * The shift that keeps [start, end] on a view of the given size. A 200-long image at 0 in a
     * 300 view gets 50, centring it at 50..250. A 600-long image at 20..620 gets -20, and one at
     * -100..500 gets 0.
     */
    private static float boundDelta(float start, float end, int size) {
        float length = end - start;
        if (length <= size) {
            return (size - length) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0;
    }

    private void applyMatrix() {
        // Bounds are corrected before the matrix reaches the view, so no out-of-bounds frame is
        // drawn.
        checkBounds();
        imageView.setImageMatrix(getDrawMatrix());
    }

    private void disallowParentIntercept(boolean disallow) {
        ViewParent parent = imageView.getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallow);
        }
    }

    /** Moves the zoomed image; at a side edge the parent (a pager) may take the drag. */
    private class DragListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // While pinching, only the scale detector moves the image.
            if (scaleDetector.isInProgress()) {
                return false;
            }
            RectF before = getDisplayRect();
            // distanceX and distanceY are the previous position minus the current one, hence the
            // negation.
            suppMatrix.postTranslate(-distanceX, -distanceY);
            applyMatrix();
            RectF after = getDisplayRect();
            // An unchanged left edge means the image was clamped at a side or the drag was purely
            // vertical. The parent may then take over, which lets a pager swipe.
            boolean moved = before != null && after != null && before.left != after.left;
            disallowParentIntercept(moved);
            return true;
        }
    }

    /** Scales about the pinch focus, within the minimum and maximum. */
    private class PinchListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float scale = getScale();
            float factor = detector.getScaleFactor();
            float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * factor));
            // scale > 0 guards the division; target equals scale when the zoom is already at a
            // limit.
            if (scale > 0 && target != scale) {
                // Recomputed so the result lands exactly on the limit: at 2.8 with a factor of
                // 1.2, the target is 3 and the factor becomes 3 / 2.8.
                factor = target / scale;
                suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
            }
            return true;
        }
    }
}
