/*
 * Sizes and paints the switch: onMeasure asks for 52 by 32 dp unless the parent fixes the size,
 * and onDraw fits a track with width 1.6 times its height into the padded area, left-aligned and
 * centred vertically. The checked state and its toggling come from CompoundButton; setChecked adds
 * a redraw.
 */
package com.ralmelin.eoolib.view.switchbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * An on/off switch: a click toggles it. Drawn as a track, green when checked and grey when not,
 * with a white knob at the right when checked and at the left when not.
 */
public class SwitchButton extends CompoundButton {
    private static final int COLOR_ON = 0xff4cd964;
    private static final int COLOR_OFF = 0xffcccccc;
    private static final int COLOR_KNOB = 0xffffffff;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    /**
     * Pixels per dp, for turning the dp sizes into pixels.
     */
    private final float density;

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        setClickable(true);
        setFocusable(true);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        // onDraw depends only on isChecked, so this redraw keeps the look in step with the state.
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) (52 * density), widthMeasureSpec);
        int height = resolveSize((int) (32 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Track height is the smaller of the padded height and width / 1.6, so it fits both ways:
        // a 52 by 32 area gives 52 / 1.6 = 32.5, so height 32 and width 51.2.
        float trackHeight = Math.min(height, width / 1.6f);
        float left = getPaddingLeft();
        float top = getPaddingTop() + (height - trackHeight) / 2;
        float trackWidth = trackHeight * 1.6f;
        track.set(left, top, left + trackWidth, top + trackHeight);
        float radius = trackHeight / 2;

        paint.setColor(isChecked() ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(track, radius, radius, paint);

        float knobX = isChecked() ? track.right - radius : track.left + radius;
        paint.setColor(COLOR_KNOB);
        // Radius 2 dp smaller than half the track height leaves a 2 dp rim; the centre sits one
        // half-height in from the chosen end.
        canvas.drawCircle(knobX, track.centerY(), radius - 2 * density, paint);
    }
}
