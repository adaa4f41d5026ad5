/*
 * Pager adapter that creates a SubjectDetailFragment for each position and records it in the
 * owning SubjectFragment's fragments array until that page is destroyed. setSubjects places the
 * real summaries between blank summaries at both ends, with a -3 summary before the last blank;
 * with no summaries it gives blank, -2, blank. The page listener moves the pager away from the two
 * end pages.
 */
package com.ralmelin.eoojoke.content.subject;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.ralmelin.eoojoke.content.subject.model.SubjectSummary;

import java.util.ArrayList;
import java.util.List;

class SubjectFragmentAdapter extends FragmentStatePagerAdapter {

    final SubjectFragment fragment;
    private final List subjects = new ArrayList();

    public SubjectFragmentAdapter(SubjectFragment subjectfragment,
                                  FragmentManager fragmentmanager) {
        super(fragmentmanager);
        this.fragment = subjectfragment;
    }

    @Override
    public Fragment getItem(int position) {
        SubjectDetailFragment subjectdetailfragment = new SubjectDetailFragment();
        // Only position 1 binds itself, after 100 ms; other pages are bound when the page listener
        // selects them.
        if (position == 1) {

            fragment.handler.postDelayed(new FragmentBindRunnable(this,
                    subjectdetailfragment, position), 100L);
        }
        fragment.fragments.append(
                ((int) (position)), subjectdetailfragment);
        // Lets JazzyViewPager look up the fragment it shows at this position.
        fragment.viewPager.setObjectForPosition(subjectdetailfragment,
                position);
        return subjectdetailfragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // The entry is removed so the page listener never binds a fragment whose page is gone.
        fragment.fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public void setSubjects(List subjects) {
        this.subjects.clear();
        if (subjects != null && subjects.size() > 0) {
            // For example, 3 summaries give 6 pages: blank, s1, s2, s3, -3, blank.
            this.subjects.add(new SubjectSummary());
            this.subjects.addAll(subjects);
            this.subjects.add(new SubjectSummary(-3L));
            this.subjects.add(new SubjectSummary());
        } else {
            this.subjects.add(new SubjectSummary());
            this.subjects.add(new SubjectSummary(-2L));
            this.subjects.add(new SubjectSummary());

        }
    }

    @Override
    public int getCount() {
        return subjects.size();
    }

    public SubjectSummary getSubject(int position) {
        // Positions at or past the end give null; negative positions are not checked.
        if (position < subjects.size())
            return (SubjectSummary) subjects.get(position);
        else
            return null;
    }

}
