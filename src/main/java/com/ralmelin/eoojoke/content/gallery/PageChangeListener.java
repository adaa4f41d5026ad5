package com.ralmelin.eoojoke.content.gallery;

import android.support.v4.view.br;

/**
 * Keeps the action bar title in step with the selected page.
 */
class PageChangeListener implements br {

	final GalleryActivity activity;

	PageChangeListener(GalleryActivity activity) {
		this.activity = activity;
	}

	// scroll state changed
	@Override
	public void b(int state) {
		
	}

	// page scrolled
	@Override
	public void a(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	// page selected
	@Override
	public void a(int position) {
		// The title is 1-based, while position is 0-based.
		activity.actionBar.setTitle((position+1)+" / "+activity.adapter.b());
	}
	
}
