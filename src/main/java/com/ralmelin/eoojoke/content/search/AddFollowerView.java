/*
 * Shows a follow toggle as an icon plus a label inflated into this LinearLayout, switching between
 * a followed and a not-yet-followed look. Every constructor runs initViews, which inflates the
 * layout, finds both children and applies the current state. setFollowed relies on icon and label,
 * so it only works once construction has finished.
 */
package com.ralmelin.eoojoke.content.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmelin.eoojoke.R;

public class AddFollowerView extends LinearLayout {

    private ImageView icon;
    private TextView label;
    private boolean followed;

    public AddFollowerView(Context context) {
        super(context);
        initViews();
    }

    public AddFollowerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public AddFollowerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Inflating with this as root attaches the layout's children directly to this view, which the
     * findViewById lookups below depend on.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.add_follower_view, this);
        icon = (ImageView) findViewById(R.id.addfollower_view_icon);
        label = (TextView) findViewById(R.id.addfollower_view_label);
        // followed is still false at this point, so a new view always starts with the follow icon,
        // text and color.
        setFollowed(followed);
    }

    public void setFollowed(boolean f) {
        this.followed = f;
        if (f) {
            icon.setImageResource(R.drawable.ic_followed);
            label.setText(R.string.text_followed);
            label.setTextColor(getResources().getColor(R.color.text9));
        } else {
            icon.setImageResource(R.drawable.ic_add_follower);
            label.setText(R.string.text_follow);
            label.setTextColor(getResources().getColor(R.color.color1));
        }
    }

}
