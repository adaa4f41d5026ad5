/*
 * Hosts a JazzyViewPager of SubjectDetailFragment pages fed by SubjectFragmentAdapter. The first
 * time it becomes visible with an empty adapter it requests the first subjects, and the callback
 * fills the adapter, moves to position 1 and binds that page. The fragments array maps pager
 * positions to live detail fragments; the adapter keeps it up to date and the page listener reads
 * it.
 */
package com.ralmelin.eoojoke.content.subject;

import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralmelin.eoojoke.MainActivity2;
import com.ralmelin.eoojoke.R;
import com.ralmelin.eoojoke.base.BaseFragment;
import com.ralmelin.eoojoke.content.subject.api.SubjectApi;
import com.ralmelin.eoojoke.db.EooDB;
import com.jfeinstein.jazzyviewpager.JazzyViewPager;

import java.util.List;

public class SubjectFragment extends BaseFragment {
	JazzyViewPager viewPager;
	SubjectFragmentAdapter adapter;
	/**
	 * Keyed by pager position; getItem adds entries and destroyItem removes them.
	 */
	SparseArray fragments;
	private SubjectApi requester;

	public SubjectFragment() {
		fragments = new SparseArray();
		requester = new SubjectApi(new Handler());
	}

    private void notifyHostLoading() {
        if (getActivity() instanceof MainActivity2) {
            ((MainActivity2) getActivity()).showHeaderLoading();
        }
    }

    final void notifyHostLoaded() {
        if (getActivity() instanceof MainActivity2) {
            ((MainActivity2) getActivity()).hideHeaderLoading();
        }
    }

	/**
	 * An error code, a null result or an empty result shows the error toast and falls back to the
	 * subjects stored in the database; setSubjects still adds the blank end pages when that list
	 * is empty too.
	 */
	void onLoadResult(int code, String error, List subjects) {
		if (code != 0 || subjects == null || subjects.size() <= 0) {
			showToast(error);
			subjects = EooDB.getInstance().querySubject();
		}
		adapter.setSubjects(subjects);
		adapter.notifyDataSetChanged();
		// Position 1 is the first real page, since position 0 is always a blank page.
		viewPager.setCurrentItem(1);
		((SubjectDetailFragment) fragments.get(1))
				.setSubject(adapter.getSubject(1));
	}

	@Override
	public void onFirstVisible() {
		// Loads only while the adapter has no pages, so becoming visible again after a load does
		// not fetch again.
		if (adapter.getCount() == 0)
			loadSubjects();
	}

	public void loadSubjects() {
        // Shows the host's loading indicator; SubjectFragmentLoadCallback hides it when the
        // response arrives.
        notifyHostLoading();
		requester.loadFirstSubjects(new SubjectFragmentLoadCallback(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle args) {
		return inflater.inflate(R.layout.fragment_subject, null);
	}
	
	@Override
	public void onViewCreated(View view, Bundle args)
    {
        super.onViewCreated(view, args);
        viewPager = (JazzyViewPager)view.findViewById(R.id.view_pager);
        // An offscreen limit of 2 keeps the pages on each side created, so their fragments stay in
        // the fragments array.
        viewPager.setOffscreenPageLimit(2);
        adapter = new SubjectFragmentAdapter(this, getChildFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new SubjectFragmentPageListener(this));
    }

	@Override
	public void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);
	}
}
