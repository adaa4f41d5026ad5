package com.ralmelin.eoojoke.content.picture.adapter;

import android.graphics.Bitmap;

import com.c.a.b.g.a_2;

/**
 * Sends each loaded bitmap to cropTallBitmap. Null or recycled input yields null.
 */
class ImageCropProcessor implements a_2 {
	ImageCropProcessor(PicAdapter picAdapter) {
		adapter = picAdapter;
	}
	@Override
	public Bitmap a(Bitmap bitmap) {
		return (adapter.cropTallBitmap(bitmap));
	}

	final PicAdapter adapter;
}
