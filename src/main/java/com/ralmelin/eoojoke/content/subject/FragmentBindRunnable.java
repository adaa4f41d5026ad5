/*
 * Deferred task that binds a SubjectDetailFragment to the adapter's subject at one position;
 * getItem posts it with a 100 ms delay because the fragment it has just created has no views yet.
 */
package com.ralmelin.eoojoke.content.subject;

class FragmentBindRunnable implements Runnable {
    final SubjectFragmentAdapter adapter;
    private final SubjectDetailFragment fragment;
    private final int position;

    FragmentBindRunnable(SubjectFragmentAdapter subjectfragmentadapter,
                         SubjectDetailFragment subjectdetailfragment, int i) {
        this.adapter = subjectfragmentadapter;
        this.fragment = subjectdetailfragment;
        this.position = i;
    }

    @Override
    public void run() {
        // getSubject returns null past the end of the list, and setSubject ignores null.
        fragment.setSubject(adapter.getSubject(position));
    }
}
