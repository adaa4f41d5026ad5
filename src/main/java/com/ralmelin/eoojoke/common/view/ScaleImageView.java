/*
 * ImageView that sizes its drawable to fit two thirds of the offered width, and can overlay a
 * "GIF" tag in its bottom-right corner. onMeasure scales the drawable so its longer side, after
 * capping very tall images, fills that width, then draws it through a scale matrix; setGif toggles
 * the tag and requests a redraw that onDraw honours. The three constructors run the same paint and
 * padding setup, so tag sizes are known before any drawing.
 */
package com.ralmelin.eoojoke.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ralmelin.eoojoke.R;

public class ScaleImageView extends ImageView {
    private Paint textPaint;
    private Paint backgroundPaint;
    private Matrix matrix;
    private float gifTextWidth;
    private float gifTextHeight;
    private float horizontalPadding;
    private float verticalPadding;
    /**
     * Off by default; only setGif changes it.
     */
    private boolean gif;

    public ScaleImageView(Context context) {
        super(context);
        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(getResources().getDimension(R.dimen.caption_text_size));
        gifTextWidth = textPaint.measureText("GIF");
        matrix = new Matrix();
        backgroundPaint = new Paint();
        backgroundPaint.setColor(getResources().getColor(R.color.gif_tag_color));

        horizontalPadding = getResources().getDimension(R.dimen.item_tag_horizontal_padding);
        verticalPadding = getResources().getDimension(R.dimen.item_tag_vertical_padding);
        // Full text height, ascent magnitude plus descent, used to size the tag background.
        gifTextHeight = Math.abs(textPaint.ascent() - textPaint.descent());
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(getResources().getDimension(R.dimen.caption_text_size));
        gifTextWidth = textPaint.measureText("GIF");
        matrix = new Matrix();
        backgroundPaint = new Paint();
        backgroundPaint.setColor(getResources().getColor(R.color.gif_tag_color));

        horizontalPadding = getResources().getDimension(R.dimen.item_tag_horizontal_padding);
        verticalPadding = getResources().getDimension(R.dimen.item_tag_vertical_padding);
        gifTextHeight = Math.abs(textPaint.ascent() - textPaint.descent());
    }

    public ScaleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(getResources().getDimension(R.dimen.caption_text_size));
        gifTextWidth = textPaint.measureText("GIF");
        matrix = new Matrix();
        backgroundPaint = new Paint();
        backgroundPaint.setColor(getResources().getColor(R.color.gif_tag_color));

        horizontalPadding = getResources().getDimension(R.dimen.item_tag_horizontal_padding);
        verticalPadding = getResources().getDimension(R.dimen.item_tag_vertical_padding);
        gifTextHeight = Math.abs(textPaint.ascent() - textPaint.descent());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (gif) {
            int width = getWidth();
            int height = getHeight();
            // The background spans the text plus padding on each side, inset 2 pixels from the
            // right and bottom edges.
            canvas.drawRect(width - gifTextWidth - horizontalPadding * 2, height - gifTextHeight - verticalPadding * 2,
                    width - 2, height - 2, backgroundPaint);

            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            // Places the baseline so the text's lowest point sits on the bottom edge, then raises
            // it by the vertical padding.
            float baseLine = getHeight() - fontMetrics.bottom;
            canvas.drawText("GIF", getWidth() - gifTextWidth - horizontalPadding, baseLine - verticalPadding, textPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable image = super.getDrawable();
        if (image == null) {
            // With no drawable, normal ImageView measuring applies.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
            // E.g. an offered width of 900 gives a target of 600 for the longer side.
            int width = (int) (2f * getMeasuredWidth() / 3);
            float imageWidth = image.getIntrinsicWidth();
            float imageHeight = image.getIntrinsicHeight();
            float scale = 1;
            // cap very tall images at twice their width
            if (imageHeight / imageWidth > 3) {
                // E.g. 300x1200 (ratio 4) becomes 300x600; a ratio of exactly 3 is not capped.
                imageHeight = imageWidth * 2;
            }
            // Landscape 400x200 scales by 600/400 to 600x300; portrait 200x400 scales by 600/400
            // to 300x600; the capped 300x600 scales by 1.
            if (imageWidth > imageHeight) {
                scale = (float) width / imageWidth;
            } else {
                scale = (float) width / imageHeight;
            }

            width = (int) (imageWidth * scale);
            int height = (int) (imageHeight * scale);
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            // Recomputed from the truncated width so the matrix matches the measured size exactly.
            scale = (float) width / imageWidth;
            // MATRIX draws from the top-left, so a capped tall image is cut off at the bottom
            // rather than squeezed.
            setScaleType(ImageView.ScaleType.MATRIX);
            matrix.setScale(scale, scale);
            setImageMatrix(matrix);
        }
    }

    public void setGif(boolean gif) {
        this.gif = gif;
        // postInvalidate lets this be called from any thread.
        postInvalidate();
    }
}
