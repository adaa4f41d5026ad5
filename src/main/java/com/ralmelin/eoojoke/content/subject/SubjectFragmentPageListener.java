/*
 * Keeps the SubjectFragment pager off its two blank end pages and binds detail fragments as pages
 * are selected. Position 0 snaps back to 1 and reloads, unless page 1 is already today's; the last
 * position snaps back by one.
 */
package com.ralmelin.eoojoke.content.subject;

import android.support.v4.view.ViewPager;
import android.widget.Toast;

import com.ralmelin.eoojoke.common.util.AppUtils;
import com.ralmelin.eoojoke.content.subject.model.SubjectSummary;

class SubjectFragmentPageListener implements ViewPager.OnPageChangeListener {
    final SubjectFragment fragment;

    SubjectFragmentPageListener(SubjectFragment subjectfragment) {
        fragment = subjectfragment;
    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            fragment.viewPager.setCurrentItem(1);
            boolean loadTodayError;
            loadTodayError = false;
            // When page 1's time equals today's date, a toast is shown instead of a reload.
            if (fragment.adapter.getCount() > 1) {
                SubjectSummary summary = fragment.adapter.getSubject(1);
                if (AppUtils.today().equals(summary.getTime())) {
                    loadTodayError = true;
                }
            }
            if (loadTodayError) {
                Toast.makeText(fragment.getActivity(), "已经是最新内容", Toast.LENGTH_SHORT).show();
            } else {
                fragment.loadSubjects();
            }

        } else if (position == fragment.adapter.getCount() - 1) {
            // With 6 pages, selecting position 5 returns to 4, the -3 page.
            fragment.viewPager.setCurrentItem(fragment.adapter.getCount() - 2);

        } else {
            // A position whose fragment has not been created yet is skipped.
            SubjectDetailFragment subjectdetailfragment = (SubjectDetailFragment) fragment.fragments
                    .get(position);
            if (subjectdetailfragment != null) {
                subjectdetailfragment.setSubject(fragment.adapter
                        .getSubject(position));
                // Each selection installs a new NextPageListener on the selected fragment.
                subjectdetailfragment
                        .setNextListener(new NextPageListener(this));
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                  int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int position) {
    }

}
