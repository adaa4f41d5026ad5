/*
 * A delayed job that gives one pager fragment its subject. The subject is read from the adapter
 * when the job runs, not when it is posted, so subjects added in the meantime are seen. A position
 * past the end yields null.
 */
package com.ralmelin.eoojoke.content.me;

import com.ralmelin.eoojoke.content.subject.SubjectDetailFragment;

class SubjectFragmentLoadTask implements Runnable {
	final FavSubjectPagerAdapter adapter;
	private final SubjectDetailFragment fragment;
	private final int position;

	SubjectFragmentLoadTask(FavSubjectPagerAdapter favSubjectPagerAdapter,
			SubjectDetailFragment subjectDetailFragment, int i) {
		this.adapter = favSubjectPagerAdapter;
		this.fragment = subjectDetailFragment;
		this.position = i;
	}

	@Override
	public void run() {
		this.fragment.setSubject(this.adapter.getSubjectModel(this.position));
	}
}
