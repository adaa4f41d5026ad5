/*
 * Finishes an image share started from a BaseShareFragment: when ImageLoader delivers the image,
 * it stores the disk-cached file path and a thumbnail in the prepared ShareContent and asks the
 * fragment's shareHelper to share it as IMAGE. Every other outcome, including a missing cache
 * file, a failed load and a cancelled one, ends in the fragment's showToast, which shows the
 * message 100 ms later.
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

class FragmentShareImageListener implements ImageLoadingListener {

    /**
     * The fragment provides resources, toasts and the shareHelper that it creates in onAttach.
     */
    final BaseShareFragment fragment;

    private final ShareContent shareData;

    private final SharePlatform platform;

    FragmentShareImageListener(BaseShareFragment fragment, ShareContent shareData, SharePlatform platform) {
        this.fragment = fragment;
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
        shareData.setThumbnail(bitmap);
        if (!TextUtils.isEmpty(imagePath)) {

            // For WECHAT and WXCIRCLE the launcher icon replaces the loaded bitmap as the
            // thumbnail; other platforms keep the loaded bitmap.
            if (platform == SharePlatform.WECHAT || platform == SharePlatform.WXCIRCLE) {
                Drawable drawable = fragment.getResources().getDrawable(R.drawable.ic_launcher);
                shareData.setThumbnail(((BitmapDrawable) drawable).getBitmap());
            }
            fragment.shareHelper.share(platform, ShareContentType.IMAGE, shareData);
        } else {
            fragment.showToast("分享失败，图片保存失败");
        }
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // No share call is made after a failed or cancelled load.
        fragment.showToast("分享失败，图片下载失败");
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        fragment.showToast("已取消分享");
    }
}
