/*
 * Applies a precomputed zoom factor to the fragment's photo view when posted to that view.
 */
package com.ralmelin.eoojoke.content.gallery;

class ScaleRunnable implements Runnable
{

	final ImageLoadCallback callback;

	private final float scale;

	ScaleRunnable(ImageLoadCallback imageloadcallback, float f)
	{
		super();
		callback = imageloadcallback;
		scale = f;
	}

	public void run()
	{
		callback.fragment.photoView.setScale(scale);
	}
}
