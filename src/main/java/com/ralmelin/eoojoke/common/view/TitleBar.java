/*
 * Top bar inflated from a layout, with a title, left navigation image, icon, header image, tip
 * badge, right container and loading spinner. init looks up the child views and makes this class
 * the click handler for the left container and the share image; onClick forwards those clicks to
 * the listeners set through setOnLeftClickListener and setOnRightClickListener. The show and hide
 * methods only flip visibility, and the getters hand out image views for callers to style.
 */
package com.ralmelin.eoojoke.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralmelin.eoojoke.R;

public class TitleBar extends LinearLayout implements View.OnClickListener {
    private TextView titleText;
    private ImageView headerImageView;
    private ImageView iconImageView;
    private ImageView leftImageView;
    private ImageView rightImageView;
    private ImageView tipImageView;
    private View leftButton;
    private View rightContainer;
    private ProgressBar loadingBar;
    private OnClickListener leftClickListener;
    private OnClickListener rightClickListener;

    public TitleBar(Context context) {
        super(context);
        init(context);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void showHeaderImage() {
        headerImageView.setVisibility(VISIBLE);
    }

    public void init(Context context) {
        // Attaches the layout to this view, so the returned root is this bar itself.
        View root = LayoutInflater.from(context).inflate(R.layout.view_top_bar, this);
        titleText = (TextView) root.findViewById(R.id.tv_title);
        leftButton = root.findViewById(R.id.btn_left_container);
        // The click target is the container, so taps anywhere in it, not only on the left image,
        // reach the left listener.
        leftButton.setOnClickListener(this);
        tipImageView = (ImageView) root.findViewById(R.id.iv_tip);
        rightContainer = root.findViewById(R.id.top_bar_right_container);

        iconImageView = (ImageView) root.findViewById(R.id.img_icon);
        headerImageView = (ImageView) root.findViewById(R.id.img_header);
        leftImageView = (ImageView) root.findViewById(R.id.top_navi);
        rightImageView = (ImageView) root.findViewById(R.id.img_share);
        rightImageView.setOnClickListener(this);

        loadingBar = (ProgressBar) root.findViewById(R.id.progress_bar);
    }

    public void showTipImage() {
        tipImageView.setVisibility(VISIBLE);
    }

    public void hideTipImage() {
        // INVISIBLE keeps the badge's space in the layout, unlike the GONE used by hideLoading.
        tipImageView.setVisibility(INVISIBLE);
    }

    public void showIconImage() {
        // Swaps the left image for the icon; showBackButton brings the left image back but does
        // not hide the icon again.
        leftImageView.setVisibility(INVISIBLE);
        iconImageView.setVisibility(VISIBLE);
    }

    public void showBackButton() {
        leftImageView.setVisibility(VISIBLE);
    }

    public void showRightContainer() {
        rightContainer.setVisibility(VISIBLE);
    }

    public void showLoading() {
        loadingBar.setVisibility(VISIBLE);
    }

    public boolean isLoading() {
        // Loading state is read straight from the spinner's visibility; there is no separate flag.
        return loadingBar.getVisibility() == VISIBLE;
    }

    public ImageView getHeaderImageView() {
        return headerImageView;
    }

    public ImageView getLeftImageView() {
        return leftImageView;
    }

    public ImageView getTipImageView() {
        return tipImageView;
    }

    public void hideLoading() {
        loadingBar.setVisibility(GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left_container:
                // Clicks that arrive before a listener is set are dropped.
                if (leftClickListener != null) {
                    leftClickListener.onClick(view);
                }
                break;
            // Only the share image, not the whole right container, has this class as its click
            // handler.
            case R.id.img_share:
                if (rightClickListener != null) {
                    rightClickListener.onClick(view);
                }
        }
    }

    public void setLeftImage(int imageId) {
        leftImageView.setImageResource(imageId);
    }

    public void setOnLeftClickListener(View.OnClickListener l) {
        leftClickListener = l;
    }

    public void setOnRightClickListener(View.OnClickListener l) {
        rightClickListener = l;
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }
}
