/*
 * Builds the ShareContent for one PicInfo once the user picks a platform on the panel that
 * BaseActivity.share opens. The first image's URL becomes both the image URL and the target URL,
 * and QQ and QZONG get a default title and image when theirs are empty. Content with an image URL
 * is loaded first through BaseActivity.loadImageAndShare and ActivityShareImageListener; content
 * without one is shared directly as TEXT.
 */
package com.ralmelin.eoojoke.base;

import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

import com.ralmelin.eoojoke.R;
import com.ralmelin.eoojoke.content.picture.model.PicInfo;
import com.ralmelin.eoojoke.settings.AppHelper;
import com.ralmelin.eoologin.share.ShareContentType;
import com.ralmelin.eoologin.share.SharePlatform;
import com.ralmelin.eoologin.share.callback.PlatformListener;

class ActivityShareListener implements PlatformListener {

    final BaseActivity activity;

    private final PicInfo info;

    ActivityShareListener(BaseActivity activity, PicInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onShareTarget(final SharePlatform plat) {

        com.ralmelin.eoologin.share.model.ShareContent shareData = new com.ralmelin.eoologin.share.model.ShareContent();
        // The title comes from getThumbUrl and the description from getImageUrl. For QQ and QZONG
        // an empty title is replaced below.
        shareData.setTitle(info.getThumbUrl());
        shareData.setDescription(info.getImageUrl());

        // Only the first entry of the image list is used. A null or empty list leaves the image
        // URL unset, which on platforms other than QQ and QZONG leads to a TEXT share.
        if (info.getImages() != null && info.getImages().size() > 0) {
            shareData.setImageUrl(info.getImages().get(0).getUrl());
            shareData.setTargetUrl(info.getImages().get(0).getUrl());
        }
        shareData.setAppName(AppHelper.getAppName(activity));

        // 缩略图.
        shareData.setThumbnail(((BitmapDrawable) activity.getResources().getDrawable(
                R.drawable.ic_launcher)).getBitmap());

        if (plat == SharePlatform.QQ || plat == SharePlatform.QZONG) {
            // QQ好友与QQ空间：标题或图片地址为空时使用默认值
            if (TextUtils.isEmpty(shareData.getTitle())) {
                shareData.setTitle(activity.getString(R.string.share_title, AppHelper.getAppName(activity)));
            }
            if (TextUtils.isEmpty(shareData.getImageUrl())) {
                shareData.setImageUrl("http://static.example/picture/ic_launcher.png");
                shareData.setTargetUrl("http://static.example/picture/ic_launcher.png");
            }
        }

        if (!TextUtils.isEmpty(shareData.getImageUrl())) {
            activity.loadImageAndShare(shareData, plat);
        } else {
            activity.shareHelper.share(plat, ShareContentType.TEXT, shareData);
        }
    }
}
