/*
 * Updates the action bar title whenever a page is selected; only onPageSelected does anything, and
 * position 0 of 5 pages gives "1 / 5".
 */
package com.ralmelin.eoojoke.content.gallery;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {

	final GalleryActivity activity;

	PageChangeListener(GalleryActivity activity) {
		this.activity = activity;
	}

	// scroll state changed
	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	// page scrolled
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	// page selected
	@Override
	public void onPageSelected(int position) {
		activity.actionBar.setTitle((position+1)+" / "+activity.adapter.getCount());
	}
	
}
