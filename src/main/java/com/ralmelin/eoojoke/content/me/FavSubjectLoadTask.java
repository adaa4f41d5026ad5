/*
 * Queries the favorite subjects from the local database and pushes them into the pager adapter. It
 * then moves to the first real page and gives that page's fragment its subject.
 */
package com.ralmelin.eoojoke.content.me;

import com.ralmelin.eoojoke.db.EooDB;
import com.ralmelin.eoojoke.content.subject.SubjectDetailFragment;

import java.util.List;

class FavSubjectLoadTask implements Runnable {
	final FavSubjectActivity activity;

	FavSubjectLoadTask(FavSubjectActivity favSubjectActivity) {
		this.activity = favSubjectActivity;
	}

	@Override
	public void run() {
		List subjectList = EooDB.getInstance().queryFavSubjects();
		this.activity.pagerAdapter.addSubjects(subjectList);
		this.activity.pagerAdapter.notifyDataSetChanged();
		// Page 0 is an edge placeholder, so page 1 is the first subject.
		this.activity.pager.setCurrentItem(1);
		SubjectDetailFragment subjectDetailFragment = (SubjectDetailFragment) this.activity.fragments
				.get(1);
		// The fragments map only holds pages the adapter has built. If page 1 is not built yet,
		// getItem(1) later posts a SubjectFragmentLoadTask that supplies the subject.
		if (subjectDetailFragment != null) {
			subjectDetailFragment.setSubject(activity.pagerAdapter.getSubjectModel(1));
		}
	}
}
