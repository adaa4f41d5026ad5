/*
 * Keeps tall-image pages inside the header's web view and hides the header's spinner when a page
 * finishes loading.
 */
package com.ralmelin.eoojoke.content.detail;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class HeaderWebViewClient extends WebViewClient {
    final HeaderImageView imageView;

    HeaderWebViewClient(HeaderImageView imageView) {
        super();
        this.imageView = imageView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the link here and returning true keeps navigation in this view instead of
        // handing it to another app.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        imageView.progressBar.setVisibility(View.GONE);
    }
}
