package com.ralmelin.eoojoke.content.gallery;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.c.a.b.d_2;
import com.c.a.b.e_2;
import com.c.a.b.f_2;
import com.ralmelin.eoojoke.R;
import com.ralmelin.eoojoke.common.view.SplitGifImageView;
import com.ralmelin.eoolib.photoview.PhotoView;

/**
 * One gallery page. It shows the image in a PhotoView, GIFs in a GIF view, and very tall images in
 * a WebView.
 */
public class ImageFragment extends Fragment {
	PhotoView photoView;
	SplitGifImageView gifView;
	WebView webView;
	TextView loadingText;
	private f_2 imageLoader;
	private String imageUrl;
	private d_2 displayOptions = new e_2().a(2131099675)
			.b(2131099675).c(2131099675)
			.a(true).c(true).a();

	/**
	 * The URL is held only in a field rather than in arguments, so a fragment recreated by the
	 * system will not have it.
	 */
	public ImageFragment(String url) {
		imageUrl = url;
		imageLoader = f_2.a();
	}

	// creates the fragment's view
	@Override
	public View a(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.layout_image_fragment, null);
		return contentView;
	}

	// view created: bind the views and start loading the image
	@Override
	public void a(View view, Bundle savedInstanceState) {
		super.a(view, savedInstanceState);

		photoView = (PhotoView) view.findViewById(R.id.photo_view);
		gifView = (SplitGifImageView) view.findViewById(R.id.gif_view);
		webView = (WebView) view.findViewById(R.id.web_view);
		WebSettings webSettings = webView.getSettings();
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setSupportMultipleWindows(true);
		webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		loadingText = (TextView) view.findViewById(R.id.loading_text);
		// The load starts only once the views exist, because the callback writes to them.
		imageLoader.a(imageUrl, new ImageLoadCallback(this));
	}
	
	// view destroyed: release the drawables
	@Override
	public void n() {
		super.n();
		// Clearing the drawables lets the bitmaps go when the page leaves the pager's retained
		// range.
		photoView.setImageDrawable(null);
		gifView.setImageDrawable(null);
	}
	
}
