/*
 * ImageView that fills its measured width and takes its height from an aspect ratio: the one given
 * by setRatio when both sides are positive, otherwise the drawable's intrinsic size.
 */
package com.ralmelin.eoojoke.content.subject;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SubjectImageView extends ImageView {
	private int ratioWidth;
	private int ratioHeight;

	public SubjectImageView(Context context) {
		super(context);
	}

	public SubjectImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SubjectImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * If either side is zero or less, onMeasure keeps using the drawable's size.
	 */
	public void setRatio(int width, int height) {
		this.ratioWidth = width;
		this.ratioHeight = height;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		Drawable d = getDrawable();
		// With no drawable yet, measuring falls back to the plain ImageView behaviour.
		if (d == null) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}

		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
				getDefaultSize(0, heightMeasureSpec));
		int realW = getMeasuredWidth();
		float w = d.getIntrinsicWidth();
		float h = d.getIntrinsicHeight();

		// a ratio given from the image info takes the place of the drawable's own size
		if (ratioWidth > 0 && ratioHeight > 0) {
			w = ratioWidth;
			h = ratioHeight;
		}
		// For example, a width of 720 with a 400×300 ratio gives a height of 540.
		int realH = (int) (h * realW / w);

		// The parent measures again with exact specs, so the view takes exactly the computed size.
		super.onMeasure(MeasureSpec.makeMeasureSpec(realW, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(realH, MeasureSpec.EXACTLY));
		postInvalidate();
	}
}
