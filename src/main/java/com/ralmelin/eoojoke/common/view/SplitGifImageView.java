/*
 * GifImageView, from the pl.droidsonroids.gif library, that fills the offered width and takes its
 * height from the drawable's aspect ratio.
 */
package com.ralmelin.eoojoke.common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import pl.droidsonroids.gif.GifImageView;

public class SplitGifImageView extends GifImageView {
    public SplitGifImageView(Context context) {
        super(context);
    }

    public SplitGifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SplitGifImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable image = super.getDrawable();
        if (image == null) {
            // Without a drawable, the library's default measuring applies.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
            int width = getMeasuredWidth();
            float imageWidth = image.getIntrinsicWidth();
            float imageHeight = image.getIntrinsicHeight();
            // E.g. an offered width of 1080 and a 360x240 drawable give scale 3, measuring
            // 1080x720.
            float scale = width / imageWidth;

            width = (int) (imageWidth * scale);
            int height = (int) (imageHeight * scale);
            // Both sizes go back to the super measure as EXACTLY specs, so the view ends up
            // exactly this size.
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }
}
