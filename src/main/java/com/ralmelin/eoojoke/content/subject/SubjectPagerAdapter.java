/*
 * Supplies pages for the subject pager from a list that starts as three id-0 placeholders and
 * grows as subject pages load. getItem creates a detail fragment for each position and registers
 * it with the activity, destroyItem unregisters it, and setSubjects splices loaded subjects in
 * between the first and last placeholders.
 */
package com.ralmelin.eoojoke.content.subject;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.ralmelin.eoojoke.content.subject.model.SubjectSummary;

import java.util.ArrayList;
import java.util.List;

class SubjectPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter
{
    /**
     * Raw list of SubjectSummary; once subjects load, index 0 and the last index stay placeholders
     * around them.
     */
    private final List items;
    final SubjectListActivity activity;
    public SubjectPagerAdapter(SubjectListActivity activity,android.support.v4.app.FragmentManager fm) {
        super(fm);
        items = new ArrayList();
        this.activity = activity;
        // three placeholder pages until the real subjects arrive
        items.add(new SubjectSummary());
        items.add(new SubjectSummary());
        items.add(new SubjectSummary());
    }

    @Override
    public Fragment getItem(int i)
    {

        SubjectDetailFragment frag = new SubjectDetailFragment();
        // Only position 1 gets its subject pushed, 100 ms later through the activity's handler;
        // PageLoadTask reads the subject only when it runs.
        if(i == 1){

            activity.handler.postDelayed(new PageLoadTask(this,frag,i),100);

        }

        this.activity.fragments.append(i,frag);
        this.activity.viewPager.setObjectForPosition(frag,i);

        return frag;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The entry is removed before the superclass destroys the page, so the activity's map
        // holds only fragments that are still alive.
        activity.fragments.remove(position);
        super.destroyItem(container,position,object);
    }


    /**
     * Example: a first page of 10 subjects turns the three placeholders into 12 items, with the
     * subjects at indices 1 to 10.
     */
    public void setSubjects(List subjects) {
        if (subjects != null && subjects.size() > 0) {
            // replace the middle placeholder, otherwise insert before the last page
            if (items.size() == 3 && ((SubjectSummary)items.get(1)).getId() == 0) {
                items.remove(1);
                items.addAll(1, subjects);
            } else {
                // Later pages go in before the trailing placeholder: with 12 items, 10 more land
                // at indices 11 to 20, and the placeholder moves to 21.
                items.addAll(items.size() - 1, subjects);
            }
        } else {
            // id -2 marks that no subjects were returned
            if (items.size() == 3 && ((SubjectSummary)items.get(1)).getId() == 0) {
                items.remove(1);
                items.add(1, new SubjectSummary(-2L));
            }
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public SubjectSummary getSubjectAt(int position) {
        // Positions at or past the end give null instead of throwing.
        return position < getCount() ? ((SubjectSummary) items.get(position)) : null;
    }

    public boolean hasLoadingPlaceholder() {
        // True both for the untouched placeholder (id 0) and for the no-results marker (id -2).
        return items.size() == 3 && ((SubjectSummary)items.get(1)).getId() <= 0;
    }
}
