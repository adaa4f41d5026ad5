/*
 * Header block that shows one image from a URL, with a spinner while it loads. loadImage starts
 * Universal Image Loader with HeaderImageLoadListener, which calls showImage with the decoded
 * bitmap. Images more than three times taller than wide are loaded by URL into the WebView so they
 * can scroll. Other images go to the SplitGifImageView, which is animated from the disk-cached
 * file when the URL ends in .gif. Taps on either child reach one listener set through
 * setOnClickListener.
 */
package com.ralmelin.eoojoke.content.detail;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralmelin.eoojoke.R;
import com.ralmelin.eoojoke.common.util.ScreenUtils;
import com.ralmelin.eoojoke.common.view.SplitGifImageView;

import java.io.File;

import pl.droidsonroids.gif.GifDrawable;

public class HeaderImageView extends LinearLayout implements View.OnClickListener,
		View.OnTouchListener {
	/**
	 * Package-visible so HeaderImageLoadListener and HeaderWebViewClient can switch them.
	 */
	ProgressBar progressBar;
	SplitGifImageView gifImage;
	private WebView webView;
	/**
	 * Kept here instead of passed to super, so clicks arrive only through gifImage and the web
	 * view's touch handler.
	 */
	private OnClickListener clickListener;
	/**
	 * Press position, compared on lift to tell a tap from a scroll.
	 */
	private float touchDownX;
	private float touchDownY;

	public HeaderImageView(Context context) {
		super(context);
		initViews();
	}

	public HeaderImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public HeaderImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}

	@SuppressWarnings("deprecation")
	private void initViews() {
		LayoutInflater.from(getContext()).inflate(
				R.layout.layout_header_image_view, this);

		progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		gifImage = (SplitGifImageView) findViewById(R.id.gif_image);
		webView = (WebView) findViewById(R.id.web_view);
		WebSettings settings = webView.getSettings();
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		settings.setSupportMultipleWindows(true);
		// Cached copies are used when present, so reopening a tall image can skip the network.
		settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

		// All three start hidden; loadImage reveals the spinner and showImage reveals one content
		// view.
		progressBar.setVisibility(View.GONE);
		gifImage.setVisibility(View.GONE);
		webView.setVisibility(View.GONE);

		webView.setOnTouchListener(this);
		gifImage.setOnClickListener(this);
	}

	final void showImage(String imageUrl, Bitmap bmp) {
		int modeH = bmp.getHeight();
		int modeW = bmp.getWidth();
		// Integer division: a 1000×3500 bitmap gives 3 and stays in the image view, while
		// 1000×4000 gives 4 and goes to the web view.
		int h = modeH / modeW;
		// very tall images are shown in the web view so they can be scrolled
		if (h > 3) {
			gifImage.setVisibility(View.GONE);
			// The spinner stays visible here until HeaderWebViewClient.onPageFinished hides it.
			webView.setVisibility(View.VISIBLE);
			webView.requestFocus();
			webView.setWebViewClient(new HeaderWebViewClient(this));
			webView.loadUrl(imageUrl);
		} else {
			progressBar.setVisibility(View.GONE);
			gifImage.setVisibility(View.VISIBLE);
			webView.setVisibility(View.INVISIBLE);

			if (imageUrl.toLowerCase().endsWith(".gif")) {
				try {
					// The bitmap holds a single frame, so the GIF is read again from the loader's
					// disk cache. Any failure, such as a missing cache entry, falls back to that
					// static bitmap.
					File file = ImageLoader.getInstance().getDiskCache().get(imageUrl);
					GifDrawable drawable = new GifDrawable(file);
					gifImage.setImageDrawable(drawable);
				} catch (Exception e) {
					e.printStackTrace();
					gifImage.setImageBitmap(bmp);
				}
			} else {
				gifImage.setImageBitmap(bmp);
			}
		}
	}

	private void loadImage(String url) {
		progressBar.setVisibility(View.VISIBLE);
		ImageLoader.getInstance().loadImage(url, new HeaderImageLoadListener(this));
	}

	public void setImageUrl(String url) {
		// A null or empty URL hides the whole header image area.
		if (TextUtils.isEmpty(url)) {
			progressBar.setVisibility(View.GONE);
			setVisibility(View.GONE);
		} else {
			loadImage(url);
		}
	}

	@Override
	public void onClick(View v) {
		if (clickListener != null) {
			clickListener.onClick(v);
		}
	}

	/**
	 * A lift within 5dp of the press is a click; a longer move scrolls the web view.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			touchDownX = event.getX();
			touchDownY = event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			// Example: if the radius comes out as 10 px, a press at (100, 200) and lift at (106,
			// 203) is a click, but a lift at (100, 215) is not.
			float radius = ScreenUtils.dpToPx(5.0F);
			if (clickListener != null && Math.abs(event.getX() - touchDownX) < radius
					&& Math.abs(event.getY() - touchDownY) < radius) {
				clickListener.onClick(v);
			}
		}
		// Returning false leaves every event to the web view, so it keeps scrolling even when a
		// tap fires.
		return false;
	}

	@Override
	public void setOnClickListener(OnClickListener listener) {
		// super is not called, so the layout itself never becomes clickable; gifImage clicks and
		// web view taps both reach this listener.
		this.clickListener = listener;
	}
}
