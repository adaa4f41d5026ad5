/*
 * Badge that shows a count and is hidden whenever the count is zero.
 */
package com.ralmelin.eoojoke.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmelin.eoojoke.R;

public class TipsView extends LinearLayout {
    private TextView numberText;

    public TipsView(Context context) {
        super(context);
        initView();
    }

    public TipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TipsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        // Attaching to this makes the returned root this view itself, so the lookup searches the
        // inflated children.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.view_tips, this);
        numberText = (TextView) root.findViewById(R.id.tv_tips_number);
    }

    public void setNum(int num) {
        numberText.setText(num + "");
        // The text is set even when hiding, and any nonzero value, negatives included, shows the
        // badge.
        if (num == 0) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
        }
    }
}
