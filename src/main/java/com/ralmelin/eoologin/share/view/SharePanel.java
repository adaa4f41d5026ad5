/*
 * Builds a bottom-anchored popup of five share buttons and reports which one the user taps. The
 * constructor inflates share_view and registers the panel as the click handler for every button.
 * toggle shows or hides the popup. onClick maps the tapped view's id to a SharePlatform and passes
 * it to the listener, if one is set.
 */
package com.ralmelin.eoologin.share.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.ralmelin.eoologin.R;
import com.ralmelin.eoologin.share.SharePlatform;

public class SharePanel implements View.OnClickListener {
    private PopupWindow popupWindow;
    private Activity activity;
    /**
     * Public, so it can also be assigned directly instead of through setListener.
     */
    public ShareListener listener;

    public SharePanel(Activity activity) {
        this.activity = activity;
        this.initView();
    }

    private void initView() {
        View contentView = LayoutInflater.from(this.activity).inflate(R.layout.share_view, null);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width popup as tall as its
        // content; true makes it focusable.
        this.popupWindow = new PopupWindow(contentView, -1, -2, true);
        contentView.findViewById(R.id.view_qq).setOnClickListener(this);
        contentView.findViewById(R.id.view_qzone).setOnClickListener(this);
        contentView.findViewById(R.id.view_wechat).setOnClickListener(this);
        contentView.findViewById(R.id.view_wxcircle).setOnClickListener(this);
        contentView.findViewById(R.id.view_sina).setOnClickListener(this);
        // A non-null background is what lets outside touches dismiss the popup on older platform
        // releases.
        this.popupWindow.setBackgroundDrawable(new ColorDrawable());
        this.popupWindow.setOutsideTouchable(true);
        this.popupWindow.setFocusable(true);
        this.popupWindow.update();
        this.popupWindow.setAnimationStyle(R.style.share_view);
    }

    public void toggle() {
        if (this.popupWindow != null && this.popupWindow.isShowing()) {
            this.popupWindow.dismiss();
        } else {
            // 80 is Gravity.BOTTOM, so the panel appears at the bottom edge of the activity's
            // decor view.
            this.popupWindow.showAtLocation(this.activity.getWindow().getDecorView(), 80, 0, 0);
        }

    }

    public void setListener(ShareListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // A tap is dropped when no listener is set, and ids other than these five are ignored.
        if (v.getId() == R.id.view_qq) {
            if (this.listener != null) {
                this.listener.onShareTarget(SharePlatform.QQ);
            }
        } else if (v.getId() == R.id.view_qzone) {
            if (this.listener != null) {
                this.listener.onShareTarget(SharePlatform.QZONG);
            }
        } else if (v.getId() == R.id.view_wechat) {
            if (this.listener != null) {
                this.listener.onShareTarget(SharePlatform.WECHAT);
            }
        } else if (v.getId() == R.id.view_wxcircle) {
            if (this.listener != null) {
                this.listener.onShareTarget(SharePlatform.WXCIRCLE);
            }
        } else if (v.getId() == R.id.view_sina) {
            if (this.listener != null) {
                this.listener.onShareTarget(SharePlatform.SINA);
            }
        }

    }
}
