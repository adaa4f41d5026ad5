/*
 * Keeps link navigation inside the fragment's web view and hides the loading text when a page
 * finishes, which ends the loading state for tall images.
 */
package com.ralmelin.eoojoke.content.gallery;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebPageClient extends WebViewClient {
	final ImageLoadCallback callback;

	WebPageClient(ImageLoadCallback callback) {
		this.callback = callback;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		callback.fragment.loadingText.setVisibility(View.GONE);
		callback.fragment.loadingText.setText("");
	}

}
