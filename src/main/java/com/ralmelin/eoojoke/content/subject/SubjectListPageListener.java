/*
 * Page listener for SubjectListActivity: position 0 snaps to 1, and the last position either posts
 * a delayed load or, when hasMore is false, shows a toast and steps back one page. Any other
 * position binds its detail fragment to the adapter's subject.
 */
package com.ralmelin.eoojoke.content.subject;

import android.support.v4.view.ViewPager;

class SubjectListPageListener implements ViewPager.OnPageChangeListener {
    final SubjectListActivity activity;

    SubjectListPageListener(SubjectListActivity subjectlistactivity) {
        activity = subjectlistactivity;
    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            activity.viewPager.setCurrentItem(1);
        } else {
            if (position == activity.pagerAdapter.getCount() - 1) {
                // Skipped while the title bar reports loading, so repeated swipes to the end do
                // not queue more loads.
                if (!activity.titleBar.isLoading()) {
                    if (!activity.hasMore) {
                        activity.showToast("已经到底了");
                        activity.viewPager
                                .setCurrentItem(activity.pagerAdapter
                                        .getCount() - 2);
                    } else {
                        activity.loadDelayed();
                    }
                }
            } else {
                // A position with no fragment recorded in the activity's array is left unbound.
                SubjectDetailFragment fragment = (SubjectDetailFragment) activity.fragments
                        .get(position);
                if (fragment != null) {
                    fragment.setSubject(activity.pagerAdapter
                            .getSubjectAt(position));
                }
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int position) {
    }

}
