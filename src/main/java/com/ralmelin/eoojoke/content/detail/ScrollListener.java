package com.ralmelin.eoojoke.content.detail;

import android.view.View;
import android.widget.AbsListView;

/**
 * Keeps the bottom bar and the footer spacer in step with how far the detail list is scrolled.
 */
class ScrollListener implements AbsListView.OnScrollListener {
	final JokeDetailActivity activity;

	ScrollListener(JokeDetailActivity activity) {
		this.activity = activity;
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// The bar shows once the joke header (position 0) has scrolled off the list and hides again
		// otherwise. Visibility is set only when it actually changes.
		if (firstVisibleItem > 0) {
			if (activity.bottomBar.getVisibility() != View.VISIBLE) {
				activity.bottomBar.setVisibility(View.VISIBLE);
			}
		} else {
			if (activity.bottomBar.getVisibility() == View.VISIBLE) {
				activity.bottomBar.setVisibility(View.GONE);
			}
		}

		// Counts only the attached children, so this is the height of the rows on screen, minus
		// the header and footer.
		int observerHeight = 0;
		for (int i = 0; i < activity.list.getChildCount(); i++) {
			View child = activity.list.getChildAt(i);
			if (child == activity.headerView
					|| child == activity.footerView) {
				continue;
			}
			observerHeight += child.getMeasuredHeight();
		}

		int listHeight = activity.list.getHeight();
		int footerHeight = activity.footerView.getMeasuredHeight();

		// the footer fills the space left below the items, so the list can always scroll to the comments
		if (observerHeight < listHeight) {
			// Example: list 800 px, rows 500 px, so the footer gets 300 px.
			int height = listHeight - observerHeight;
			if (footerHeight != height) {
				AbsListView.LayoutParams params = (AbsListView.LayoutParams) activity.footerView
						.getLayoutParams();
				params.height = height;
				activity.footerView.setLayoutParams(params);
			}
			// loadedFlag limits the jump to the comments to the first time the rows fall short of
			// the list.
			if (!activity.loadedFlag) {
				activity.loadedFlag = true;
				activity.scrollToComments();
			}
		} else {
			// When the rows fill the list, the footer collapses to 0.
			if (footerHeight != 0) {
				AbsListView.LayoutParams params = (AbsListView.LayoutParams) activity.footerView
						.getLayoutParams();
				params.height = 0;
				activity.footerView.setLayoutParams(params);
			}
		}

	}
}
