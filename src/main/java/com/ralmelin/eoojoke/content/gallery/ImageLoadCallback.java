/*
 * Drives one ImageFragment's display as ImageLoader reports progress. When loading starts it shows
 * a gray placeholder and loading text, and when loading completes it picks one of three views. GIF
 * URLs go to the GIF view, very tall images go to the web view, and all other images go to the
 * zoomable photo view with a starting scale. It writes the fragment's view fields directly, so the
 * fragment must bind them before the load begins.
 */
package com.ralmelin.eoojoke.content.gallery;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralmelin.eoojoke.R;
import com.ralmelin.eoojoke.common.util.ScreenUtils;

import java.io.File;

import pl.droidsonroids.gif.GifDrawable;

class ImageLoadCallback implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener{
	final ImageFragment fragment;
	
	ImageLoadCallback(ImageFragment fragment){
		this.fragment = fragment;
	}

	// loading started
	@Override
	public void onLoadingStarted(String imageUri, View view) {
		fragment.loadingText.setVisibility(View.VISIBLE);
		fragment.loadingText.setText("Loading...");

		// The view is chosen by file extension, ignoring case, so "A.GIF" also counts as a GIF.
		if (imageUri != null && imageUri.toLowerCase().endsWith(".gif")) {
			fragment.photoView.setVisibility(View.GONE);
			fragment.gifView.setVisibility(View.VISIBLE);
			fragment.gifView.setImageDrawable(new ColorDrawable(fragment.getResources().getColor(R.color.darker_gray)));
		} else {
			fragment.photoView.setVisibility(View.VISIBLE);
			fragment.gifView.setVisibility(View.GONE);
			fragment.photoView.setImageDrawable(new ColorDrawable(fragment.getResources().getColor(R.color.darker_gray)));
		}
	}

	// loading complete
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		if (imageUri.toLowerCase().endsWith(".gif")) {
			fragment.loadingText.setVisibility(View.GONE);
			fragment.loadingText.setText("");

			fragment.photoView.setVisibility(View.GONE);
			fragment.gifView.setVisibility(View.VISIBLE);
			fragment.webView.setVisibility(View.GONE);

			try {
				// Decoding the disk-cached file lets the GIF animate; if that fails, the decoded
				// bitmap is shown instead.
				File localFile = ImageLoader.getInstance().getDiskCache().get(imageUri);
				GifDrawable gifFromFile = new GifDrawable(localFile);
				fragment.gifView.setImageDrawable(gifFromFile);
			} catch (Exception e) {
				e.printStackTrace();
				fragment.gifView.setImageBitmap(loadedImage);
			}
		} else if (loadedImage != null
				&& loadedImage.getHeight() / loadedImage.getWidth() > 3) {
			fragment.photoView.setVisibility(View.GONE);
			fragment.gifView.setVisibility(View.GONE);
			fragment.webView.setVisibility(View.VISIBLE);
			fragment.webView.setWebViewClient(new WebPageClient(this));
			fragment.webView.loadUrl(imageUri);
		} else {
			fragment.loadingText.setVisibility(View.GONE);
			fragment.loadingText.setText("");

			fragment.photoView.setVisibility(View.VISIBLE);
			fragment.gifView.setVisibility(View.GONE);
			fragment.webView.setVisibility(View.GONE);
			fragment.photoView.setImageBitmap(loadedImage);

			// For example, screenHeight 800 and density 2 over a 1000 px tall bitmap give 1.6.
			// Posting the zoom runs it after the current message, once the bitmap is set.
			float scale = ScreenUtils.screenHeight * ScreenUtils.density / loadedImage.getHeight();
			fragment.photoView.postDelayed(new ScaleRunnable(this, scale), 0);
		}
	}

	// loading failed
	@Override
	public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
		fragment.loadingText.setText("图片加载失败");
	}

	// loading cancelled
	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		fragment.loadingText.setVisibility(View.GONE);
		fragment.loadingText.setText("");
	}

}
