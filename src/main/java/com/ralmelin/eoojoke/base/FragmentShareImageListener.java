package com.ralmelin.eoojoke.base;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.c.a.b.f_2;
import com.ralmelin.eoologin.share.ShareContentType;
import com.ralmelin.eoologin.share.SharePlatform;
import com.ralmelin.eoologin.share.model.ShareContent;

/**
 * Image-load callbacks for a fragment share. The cached file path of the loaded image becomes the
 * share image.
 */
class FragmentShareImageListener implements com.c.a.b.f.a_2 {

    final BaseShareFragment fragment;

    private final ShareContent shareData;

    private final SharePlatform platform;

    FragmentShareImageListener(BaseShareFragment fragment, ShareContent shareData, SharePlatform platform) {
        this.fragment = fragment;
        this.shareData = shareData;
        this.platform = platform;
    }

    @Override
    public void a(String s, View view) {

    }

    @Override
    public void a(String s, View view, Bitmap bitmap) {
        // Path of the cached file for this URL. An empty path means the image was not saved, and
        // nothing is shared.
        String imagePath = f_2.a().b().a(s).getPath();
        shareData.setImagePath(imagePath);
        shareData.setThumbnail(bitmap);
        if (!TextUtils.isEmpty(imagePath)) {

            // WeChat and WeChat moments keep the resource thumbnail instead of the loaded bitmap.
            if (platform == SharePlatform.WECHAT || platform == SharePlatform.WXCIRCLE) {
                Drawable drawable = fragment.c().getDrawable(2130837581);
                shareData.setThumbnail(((BitmapDrawable) drawable).getBitmap());
            }
            fragment.shareHelper.share(platform, ShareContentType.IMAGE, shareData);
        } else {
            fragment.showToast("分享失败，图片保存失败");
        }
    }

    @Override
    public void a(String s, View view, com.c.a.b.a.b failReason) {
        // fragment.showToast is deferred 100 ms on the fragment's handler, not shown at once.
        fragment.showToast("分享失败，图片下载失败");
    }

    @Override
    public void b(String s, View view) {
        fragment.showToast("已取消分享");
    }
}
