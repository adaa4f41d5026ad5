/*
 * WebView that measures itself to its full content height rather than the height its parent
 * offers.
 */
package com.ralmelin.eoojoke.content.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class EooWebView extends WebView {
    
    public EooWebView(Context context) {
        super(context);
    }

    public EooWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EooWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST spec with a huge size lets the view grow to its whole content, so an
        // enclosing list or scroll view does the scrolling. The shift keeps the size clear of the
        // two mode bits.
        int h = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, h);
    }
    
}
