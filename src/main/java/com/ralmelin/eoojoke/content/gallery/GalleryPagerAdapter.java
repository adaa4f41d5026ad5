/*
 * Supplies one ImageFragment per image from its own copy of the list and registers each new
 * fragment with the activity's JazzyViewPager under its position.
 */
package com.ralmelin.eoojoke.content.gallery;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ralmelin.eoojoke.content.picture.model.ImageInfo;

import java.util.ArrayList;
import java.util.List;

class GalleryPagerAdapter extends FragmentStatePagerAdapter {

	final GalleryActivity activity;
	private final List items = new ArrayList();
	
	public GalleryPagerAdapter(GalleryActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	// fragment for the page at the given position
	@Override
	public Fragment getItem(int position) {
		ImageInfo item = (ImageInfo)items.get(position);
		ImageFragment fragment = null;
		// An item without a URL gets a page with nothing to load.
		if(item != null && item.getUrl() != null){
			fragment = new ImageFragment(item.getUrl());
		} else {
			fragment = new ImageFragment(null);
		}
		// Records the fragment under its position in the pager, which the pager's transition
		// effect uses to find the page.
		activity.viewPager.setObjectForPosition(fragment, position);
		return fragment;
	}

	/**
	 * Replaces the contents with a copy of the list; a null list leaves zero pages.
	 */
	public void setItems(List list) {
		items.clear();
		if (list != null) {
			items.addAll(list);
		}
	}
	
	// page count
	@Override
	public int getCount() {
		return items.size();
	}
	
	public ImageInfo getImageInfo(int i) {
		return (ImageInfo) items.get(i);
	}

}
