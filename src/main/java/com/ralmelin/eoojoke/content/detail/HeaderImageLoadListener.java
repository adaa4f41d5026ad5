/*
 * Bridges Universal Image Loader events to HeaderImageView. The spinner shows while loading, and a
 * plain bg_default colour fills the image on start and on failure. A finished bitmap goes to
 * showImage, which picks the view that displays it.
 */
package com.ralmelin.eoojoke.content.detail;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.ralmelin.eoojoke.R;

class HeaderImageLoadListener implements ImageLoadingListener {
    final HeaderImageView imageView;

    HeaderImageLoadListener(HeaderImageView imageView2) {
        this.imageView = imageView2;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        imageView.progressBar.setVisibility(View.VISIBLE);
        // The colour placeholder replaces any earlier image so stale content is not shown during
        // the load.
        imageView.gifImage.setImageDrawable(new ColorDrawable(
                imageView.getResources().getColor(R.color.bg_default)));
    }
    
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // The spinner is not hidden here; showImage hides it for short images, and for tall ones
        // HeaderWebViewClient hides it when the page finishes.
        imageView.showImage(imageUri, loadedImage);
    }
    
    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        imageView.progressBar.setVisibility(View.GONE);
        imageView.gifImage.setImageDrawable(new ColorDrawable(
                imageView.getResources().getColor(R.color.bg_default)));
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        // Cancelling only hides the spinner and leaves the current drawable in place.
        imageView.progressBar.setVisibility(View.GONE);
    }
}
