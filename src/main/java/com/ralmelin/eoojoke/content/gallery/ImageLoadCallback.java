package com.ralmelin.eoojoke.content.gallery;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.c.a.b.f_2;
import com.ralmelin.eoojoke.common.util.ScreenUtils;

import java.io.File;

import pl.droidsonroids.gif.GifDrawable;

/**
 * Switches a page between its PhotoView, GIF view and WebView depending on what was loaded.
 */
class ImageLoadCallback implements com.c.a.b.f.a_2{
	final ImageFragment fragment;
	
	ImageLoadCallback(ImageFragment fragment){
		this.fragment = fragment;
	}

	// loading started
	@Override
	public void a(String imageUri, View view) {
		fragment.loadingText.setVisibility(View.VISIBLE);
		fragment.loadingText.setText("Loading...");

		// GIFs are chosen by the ".gif" URL suffix, ignoring case. A flat placeholder colour fills
		// whichever view will show the result.
		if (imageUri != null && imageUri.toLowerCase().endsWith(".gif")) {
			fragment.photoView.setVisibility(View.GONE);
			fragment.gifView.setVisibility(View.VISIBLE);
			fragment.gifView.setImageDrawable(new ColorDrawable(fragment.c().getColor(2131099675)));
		} else {
			fragment.photoView.setVisibility(View.VISIBLE);
			fragment.gifView.setVisibility(View.GONE);
			fragment.photoView.setImageDrawable(new ColorDrawable(fragment.c().getColor(2131099675)));
		}
	}

	// loading complete
	@Override
	public void a(String imageUri, View view, Bitmap loadedImage) {
		// Unlike the start callback, this assumes imageUri is not null.
		if (imageUri.toLowerCase().endsWith(".gif")) {
			fragment.loadingText.setVisibility(View.GONE);
			fragment.loadingText.setText("");

			fragment.photoView.setVisibility(View.GONE);
			fragment.gifView.setVisibility(View.VISIBLE);
			fragment.webView.setVisibility(View.GONE);

			try {
				// The GIF is played from the loader's cached file, because the decoded Bitmap
				// holds only one frame.
				File localFile = f_2.a().b().a(imageUri);
				GifDrawable gifFromFile = new GifDrawable(localFile);
				fragment.gifView.setImageDrawable(gifFromFile);
			} catch (Exception e) {
				e.printStackTrace();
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

			// Scale that fits the image height to the screen value. The call is posted so it runs
			// after the PhotoView has processed the new bitmap.
			float scale = ScreenUtils.screenHeight * ScreenUtils.density / loadedImage.getHeight();
			fragment.photoView.postDelayed(new ScaleRunnable(this, scale), 0);
		}
	}

	// loading failed
	@Override
	public void a(String imageUri, View view, com.c.a.b.a.b failReason) {
		fragment.loadingText.setText("图片加载失败");
	}

	// loading cancelled
	@Override
	public void b(String imageUri, View view) {
		fragment.loadingText.setVisibility(View.GONE);
		fragment.loadingText.setText("");
	}

}
