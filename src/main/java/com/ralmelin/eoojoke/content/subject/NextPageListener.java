/*
 * Answers a detail fragment's next button by moving the SubjectFragment pager to position 1,
 * reached through the page listener's fragment reference.
 */
package com.ralmelin.eoojoke.content.subject;

class NextPageListener implements OnNextListener {
    final SubjectFragmentPageListener pageListener;

    NextPageListener(SubjectFragmentPageListener subjectfragmentpagelistener) {
        pageListener = subjectfragmentpagelistener;
    }

    @Override
    public void onNext() {
        pageListener.fragment.viewPager.setCurrentItem(1);
    }

}
