/*
 * Screen that pages through subjects with a JazzyViewPager and SubjectPagerAdapter, posting a
 * SubjectRefreshTask after 350 ms at start and whenever the user reaches the last page while more
 * may exist. onLoadResult handles each response: a non-empty page counts pageNumber up, passes the
 * list to the adapter and binds the current fragment, while an empty page sets hasMore to false
 * and steps back from the last page.
 */
package com.ralmelin.eoojoke.content.subject;

import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;

import com.ralmelin.eoojoke.R;
import com.ralmelin.eoojoke.base.BaseActivity2;
import com.ralmelin.eoojoke.common.view.TitleBar;
import com.ralmelin.eoojoke.content.subject.api.SubjectApi;
import com.jfeinstein.jazzyviewpager.JazzyViewPager;

import java.util.List;

public class SubjectListActivity extends BaseActivity2 {
	TitleBar titleBar;
	JazzyViewPager viewPager;
	SubjectPagerAdapter pagerAdapter;
	/**
	 * Starts false and becomes true after a non-empty result; SubjectListPageListener reads it to
	 * choose between loading and showing a toast.
	 */
	boolean hasMore;
	/**
	 * Starts at 1 and goes up by one for each non-empty result.
	 */
	int pageNumber = 1;
	SubjectApi requester;
	SparseArray fragments = new SparseArray();

	void onLoadResult(int code, String error, List subjects) {
		if (code == 0) {
			if (subjects != null && subjects.size() > 0) {

				hasMore = true;
				pageNumber++;
				pagerAdapter.setSubjects(subjects);
				pagerAdapter.notifyDataSetChanged();
				// The fragment at the current page is bound again because the adapter's data
				// changed under it.
				int i = viewPager.getCurrentItem();
				SubjectDetailFragment detailfragment = (SubjectDetailFragment) fragments
						.get(i);
				if (detailfragment != null)
					((SubjectDetailFragment) detailfragment)
							.setSubject(pagerAdapter.getSubjectAt(i));
			} else {
				hasMore = false;
				pagerAdapter.setSubjects((List) null);
				pagerAdapter.notifyDataSetChanged();
				if (!pagerAdapter.hasLoadingPlaceholder())
					showToast("已经到底了");
				// Moves to the page before the last, for example position 3 when there are 5
				// pages.
				int j = pagerAdapter.getCount() - 2;
				viewPager.setCurrentItem(j);
				SubjectDetailFragment subjectdetailfragment = (SubjectDetailFragment) fragments
						.get(j);
				if (subjectdetailfragment != null)
					((SubjectDetailFragment) subjectdetailfragment)
							.setSubject(pagerAdapter.getSubjectAt(j));

			}
		} else {
			// On an error code only a toast is shown; hasMore and pageNumber stay as they were.
			showToast(error);
		}
	}

	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.setTitle("每日主题");
		titleBar.showBackButton();
		titleBar.setOnLeftClickListener(new BackClickListener(this));
	}

	private void initViewPager() {
		viewPager = (JazzyViewPager) findViewById(R.id.view_pager);
		viewPager.setOffscreenPageLimit(2);
		pagerAdapter = new SubjectPagerAdapter(this, getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		// Moved to position 1 before the page listener is installed, so this first move does not
		// reach SubjectListPageListener.
		viewPager.setCurrentItem(1);
		viewPager.setOnPageChangeListener(new SubjectListPageListener(this));
	}

	final void loadDelayed() {
		handler.postDelayed(new SubjectRefreshTask(this), 350L);
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_subject);
		initTitleBar();
		// The requester is created before loadDelayed posts the first load.
		requester = new SubjectApi(new Handler());
		initViewPager();
		loadDelayed();
	}
}
