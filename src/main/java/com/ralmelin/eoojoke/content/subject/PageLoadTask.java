/*
 * Deferred job that gives a detail fragment the subject at its pager position; the subject is
 * looked up when run executes, so subjects set during the post delay are picked up.
 */
package com.ralmelin.eoojoke.content.subject;

class PageLoadTask implements Runnable {

    private final SubjectDetailFragment fragment;
    final SubjectPagerAdapter pager;
    private final int position;

    PageLoadTask(SubjectPagerAdapter pager,SubjectDetailFragment fragment,int position)
    {
        this.pager = pager;
        this.fragment = fragment;
        this.position = position;
    }
    @Override
    public void run(){
        this.fragment.setSubject(pager.getSubjectAt(position));
    }


}
