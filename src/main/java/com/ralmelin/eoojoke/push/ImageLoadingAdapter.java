package com.ralmelin.eoojoke.push;

import android.graphics.Bitmap;
import android.view.View;

import com.c.a.b.a.b;
import com.c.a.b.f.a_2;

/**
 * The two other callbacks forward to the bitmap callback with null. Subclasses therefore see every
 * outcome in that one method.
 */
class ImageLoadingAdapter implements a_2 {

	final JokePushReceiver receiver;

	ImageLoadingAdapter(JokePushReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public void a(String imageUri, View view) {

	}

	@Override
	public void a(String imageUri, View view, Bitmap loadedImage) {

	}

	@Override
	public void a(String imageUri, View view, b failReason) {
		a(imageUri, view, (Bitmap) null);
	}

	@Override
	public void b(String imageUri, View view) {
		a(imageUri, view, (Bitmap) null);
	}

}
