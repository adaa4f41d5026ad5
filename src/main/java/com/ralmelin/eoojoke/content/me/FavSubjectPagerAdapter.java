/*
 * Supplies the fragments for the favorite-subjects pager. Its list of subjects always keeps one
 * placeholder entry at each end. getItem and destroyItem keep the activity's fragments map in step
 * with the live pages, which the page listener and the load task read. addSubjects inserts new
 * subjects between the edge entries.
 */
package com.ralmelin.eoojoke.content.me;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import com.ralmelin.eoojoke.content.subject.SubjectDetailFragment;
import com.ralmelin.eoojoke.content.subject.model.SubjectSummary;

import java.util.ArrayList;
import java.util.List;

class FavSubjectPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {
	/**
	 * The first and last entries are edge placeholders; real subjects, or a single id -2 entry
	 * when there are none, sit between them.
	 */
	private final List subjectModels;
	final FavSubjectActivity activity;

	public FavSubjectPagerAdapter(FavSubjectActivity favSubjectActivity,
			FragmentManager fragmentManager) {
		super(fragmentManager);
		this.subjectModels = new ArrayList();
		this.activity = favSubjectActivity;
		// Starts with three blank entries. addSubjects treats the middle one as "not yet loaded"
		// while the size is 3 and its id is 0.
		this.subjectModels.add(new SubjectSummary());
		this.subjectModels.add(new SubjectSummary());
		this.subjectModels.add(new SubjectSummary());
	}

	@Override
	public Fragment getItem(int position) {
		SubjectDetailFragment subjectDetailFragment = new SubjectDetailFragment();
		// Only page 1 schedules its subject, 100 ms later, by reading the adapter at run time.
		// Other pages get their subject from the page listener on selection.
		if (position == 1) {
			this.activity.handler.postDelayed(new SubjectFragmentLoadTask(this,
					subjectDetailFragment, position), 100);
		}
		// Registers the new fragment under its position so listeners can find it; destroyItem
		// removes it again.
		this.activity.fragments.append(position, subjectDetailFragment);
		this.activity.pager.setObjectForPosition(subjectDetailFragment, position);
		return subjectDetailFragment;
	}

	@Override
	public void destroyItem(ViewGroup viewGroup, int position, Object object) {
		// The entry is removed from the map before the base class tears the page down, so lookups
		// for this position return null afterwards.
		this.activity.fragments.remove(position);
		super.destroyItem(viewGroup, position, object);
	}

	/**
	 * Empty or null input turns an unloaded middle entry into an id -2 entry. The first non-empty
	 * batch replaces the middle entry. Later batches go just before the trailing placeholder.
	 */
	public void addSubjects(List subjectList) {
		if (subjectList == null || subjectList.size() <= 0) {
			if (this.subjectModels.size() == 3
					&& ((SubjectSummary) this.subjectModels.get(1)).getId() == 0) {
				this.subjectModels.remove(1);
				this.subjectModels.add(1, new SubjectSummary(-2));
			}
		} else if (this.subjectModels.size() == 3
				&& ((SubjectSummary) this.subjectModels.get(1)).getId() == 0) {
			this.subjectModels.remove(1);
			this.subjectModels.addAll(1, subjectList);
		} else {
			// Inserting at size - 1 keeps the trailing placeholder last. For example, [edge, s1,
			// s2, edge] plus [s3] gives [edge, s1, s2, s3, edge].
			this.subjectModels.addAll(this.subjectModels.size() - 1, subjectList);
		}
	}

	@Override
	public int getCount() {
		return this.subjectModels.size();
	}

	/**
	 * A position at or past the end yields null rather than throwing; callers pass that null on to
	 * setSubject.
	 */
	public SubjectSummary getSubjectModel(int position) {
		return position < getCount() ? (SubjectSummary) this.subjectModels
				.get(position) : null;
	}
}
