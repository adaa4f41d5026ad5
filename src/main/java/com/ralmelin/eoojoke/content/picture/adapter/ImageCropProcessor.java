/*
 * Universal Image Loader pre-processor that passes each decoded bitmap through
 * PicAdapter.cropTallBitmap before it is cached in memory.
 */
package com.ralmelin.eoojoke.content.picture.adapter;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.process.BitmapProcessor;

class ImageCropProcessor implements BitmapProcessor {
	ImageCropProcessor(PicAdapter picAdapter) {
		adapter = picAdapter;
	}
	@Override
	public Bitmap process(Bitmap bitmap) {
		return (adapter.cropTallBitmap(bitmap));
	}

	final PicAdapter adapter;
}
