/*
 * Finishes an image share started from a BaseActivity: ImageLoader calls it once the image at the
 * content's image URL has been fetched, and it fills the prepared ShareContent with the
 * disk-cached file path and a thumbnail, then hands it to the activity's shareHelper as an IMAGE
 * share. A failed or cancelled load ends the share with a toast sent through runOnUiThread
 * instead.
 */
package com.ralmelin.eoojoke.base;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.ralmelin.eoojoke.R;
import com.ralmelin.eoologin.share.ShareContentType;
import com.ralmelin.eoologin.share.SharePlatform;
import com.ralmelin.eoologin.share.model.ShareContent;

import java.io.File;

class ActivityShareImageListener implements ImageLoadingListener {

    /**
     * Supplies resources, toasts and the shareHelper, which exists only after
     * BaseActivity.onCreate has run.
     */
    final BaseActivity activity;

    private final ShareContent shareData;

    private final SharePlatform platform;

    ActivityShareImageListener(BaseActivity activity, ShareContent shareData, SharePlatform platform) {
        this.activity = activity;
        this.shareData = shareData;
        this.platform = platform;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        // Path of the cached file for this URL. No file (not or no longer in the disk cache) or an
        // empty path means the image was not saved, and nothing is shared.
        File cached = ImageLoader.getInstance().getDiskCache().get(imageUri);
        String imagePath = cached == null ? null : cached.getPath();
        shareData.setImagePath(imagePath);
        // The loaded bitmap is the default thumbnail; for WECHAT and WXCIRCLE it is replaced below
        // by the launcher icon, and other platforms keep it.
        shareData.setThumbnail(bitmap);
        if (!TextUtils.isEmpty(imagePath)) {
            if (platform == SharePlatform.WECHAT || platform == SharePlatform.WXCIRCLE) {
                Drawable drawable = activity.getResources().getDrawable(R.drawable.ic_launcher);
                shareData.setThumbnail(((BitmapDrawable) drawable).getBitmap());
            }
            activity.shareHelper.share(platform, ShareContentType.IMAGE, shareData);
        } else {
            // Reached when the cache has no file for the URL, so no share call is made. Here
            // showToast is called directly, while the two callbacks below go through
            // toastOnUiThread.
            activity.showToast("分享失败，图片保存失败");
        }
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        activity.toastOnUiThread("分享失败，图片下载失败");
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        activity.toastOnUiThread("已取消分享");
    }
}
