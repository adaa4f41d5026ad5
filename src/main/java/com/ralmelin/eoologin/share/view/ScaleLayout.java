/*
 * Gives a LinearLayout a height tied to its width: the width comes from the parent's constraint,
 * and the height is that width times heightRatio.
 */
package com.ralmelin.eoologin.share.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ScaleLayout extends LinearLayout {
    /**
     * Only ever 1.0 here, so the layout comes out square, e.g. 300 px wide gives 300 px high.
     */
    private float heightRatio = 1.0F;

    public ScaleLayout(Context context) {
        super(context);
    }

    public ScaleLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ScaleLayout(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    // Height is derived from the measured width scaled by heightRatio.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize returns the spec size for EXACTLY or AT_MOST and 0 for UNSPECIFIED, so an
        // unconstrained width yields a zero-height layout.
        this.setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = this.getMeasuredWidth();
        int childHeightSize = (int) (childWidthSize * this.heightRatio);
        // 1073741824 is MeasureSpec.EXACTLY, forcing children to be laid out in exactly the
        // computed width and height.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, 1073741824);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(childHeightSize, 1073741824);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
