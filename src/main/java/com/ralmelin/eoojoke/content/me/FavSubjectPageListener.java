/*
 * Keeps the favorite-subjects pager off its two edge pages and feeds each real page its subject
 * when the page is selected.
 */
package com.ralmelin.eoojoke.content.me;

import android.support.v4.view.ViewPager;

import com.ralmelin.eoojoke.content.subject.SubjectDetailFragment;

class FavSubjectPageListener implements ViewPager.OnPageChangeListener {
	final FavSubjectActivity activity;

	FavSubjectPageListener(FavSubjectActivity favSubjectActivity) {
		this.activity = favSubjectActivity;
	}

	@Override
	public void onPageSelected(int position) {
		// Positions 0 and count - 1 are placeholders, and selecting one bounces to its neighbour.
		// For example, with 5 pages, landing on 4 jumps to 3 and landing on 0 jumps to 1.
		if (position == 0) {
			activity.pager.setCurrentItem(1);
		} else if (position == activity.pagerAdapter.getCount() - 1) {
			this.activity.pager.setCurrentItem(activity.pagerAdapter.getCount() - 2);
		} else {
			// A page whose fragment is not in the map gets no subject here.
			SubjectDetailFragment subjectDetailFragment = (SubjectDetailFragment) activity.fragments
					.get(position);
			if (subjectDetailFragment != null) {
				subjectDetailFragment.setSubject(activity.pagerAdapter.getSubjectModel(position));
			}
		}
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageScrollStateChanged(int i) {

	}
}
