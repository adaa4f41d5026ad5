package com.ralmelin.eoojoke.content.gallery;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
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
	private ImageLoader imageLoader;
	private String imageUrl;
	private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.color.darker_gray)
			.showImageForEmptyUri(R.color.darker_gray).showImageOnFail(R.color.darker_gray)
			.cacheInMemory(true).considerExifParams(true).build();

	/**
	 * The system recreates the fragment through this constructor; the URL comes back from the
	 * arguments.
	 */
	public ImageFragment() {
		imageLoader = ImageLoader.getInstance();
	}

	public ImageFragment(String url) {
		imageUrl = url;
		imageLoader = ImageLoader.getInstance();
		Bundle args = new Bundle();
		args.putString("url", url);
		setArguments(args);
	}

	// creates the fragment's view
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.layout_image_fragment, null);
		return contentView;
	}

	// view created: bind the views and start loading the image
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		photoView = (PhotoView) view.findViewById(R.id.photo_view);
		gifView = (SplitGifImageView) view.findViewById(R.id.gif_view);
		webView = (WebView) view.findViewById(R.id.web_view);
		WebSettings webSettings = webView.getSettings();
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setSupportMultipleWindows(true);
		webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		loadingText = (TextView) view.findViewById(R.id.loading_text);
		// The load starts only once the views exist, because the callback writes to them. A page
		// without a URL loads nothing.
		imageUrl = getArguments().getString("url");
		if (imageUrl != null) {
			imageLoader.loadImage(imageUrl, new ImageLoadCallback(this));
		}
	}
	
	// view destroyed: release the drawables
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clearing the drawables lets the bitmaps go when the page leaves the pager's retained
		// range.
		photoView.setImageDrawable(null);
		gifView.setImageDrawable(null);
	}
	
}
