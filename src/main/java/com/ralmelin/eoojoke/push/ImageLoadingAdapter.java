/*
 * Base image-loading listener for push notifications. It ignores start and success, and sends
 * failure and cancellation into onLoadingComplete with a null bitmap, so a subclass that overrides
 * only onLoadingComplete is still called when a load fails.
 */
package com.ralmelin.eoojoke.push;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ImageLoadingAdapter implements ImageLoadingListener {

	final JokePushReceiver receiver;

	ImageLoadingAdapter(JokePushReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {

	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		// A null bitmap makes the notification show without a large icon.
		onLoadingComplete(imageUri, view, null);
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		onLoadingComplete(imageUri, view, null);
	}

}
