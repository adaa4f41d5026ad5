package com.ralmelin.eoojoke.content.subject;

import android.support.v4.view.br;
import android.widget.Toast;

import com.ralmelin.eoojoke.common.util.AppUtils;
import com.ralmelin.eoojoke.content.subject.model.SubjectSummary;

/**
 * Redirects any landing on a placeholder page back onto real content.
 */
class SubjectFragmentPageListener implements br {
    final SubjectFragment fragment;

    SubjectFragmentPageListener(SubjectFragment subjectfragment) {
        fragment = subjectfragment;
    }

    @Override
    public void a(int position) {
        // Swiping to page 0 acts as pull-to-refresh, unless page 1 already holds today's subject.
        if (position == 0) {
            fragment.viewPager.setCurrentItem(1);
            boolean loadTodayError;
            loadTodayError = false;
            if (fragment.adapter.b() > 1) {
                SubjectSummary summary = fragment.adapter.getSubject(1);
                if (AppUtils.getCurrentDate().equals(summary.getTime())) {
                    loadTodayError = true;
                }
            }
            if (loadTodayError) {
                Toast.makeText(fragment.b(), "已经是最新内容", Toast.LENGTH_SHORT).show();
            } else {
                fragment.loadSubjects();
            }

        } else if (position == fragment.adapter.b() - 1) {
            fragment.viewPager.setCurrentItem(fragment.adapter.b() - 2);

        } else {
            SubjectDetailFragment subjectdetailfragment = (SubjectDetailFragment) fragment.fragments
                    .get(position);
            if (subjectdetailfragment != null) {
                subjectdetailfragment.setSubject(fragment.adapter
                        .getSubject(position));
                subjectdetailfragment
                        .setNextListener(new NextPageListener(this));
            }
        }
    }

    @Override
    public void a(int position, float positionOffset,
                  int positionOffsetPixels) {
    }

    @Override
    public void b(int position) {
    }

}
