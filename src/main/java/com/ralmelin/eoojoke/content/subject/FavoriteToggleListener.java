/*
 * Toggles the detail fragment's current page in FavoriteManager, removing it when it is already a
 * favourite and adding it otherwise, and shows a toast in either case.
 */
package com.ralmelin.eoojoke.content.subject;

import com.ralmelin.eoojoke.content.favorite.FavoriteManager;

class FavoriteToggleListener implements OnFavoriteListener {
	final SubjectDetailFragment fragment;

	FavoriteToggleListener(SubjectDetailFragment subjectdetailfragment) {
		fragment = subjectdetailfragment;
	}

	@Override
	public void onFavoriteToggle() {
		// currentPage is read at click time, so the toggle applies to whichever summary setSubject
		// stored last.
		if (FavoriteManager.getInstance().isFavSubject(
				fragment.currentPage.getId())) {
			FavoriteManager.getInstance().removeFavSubject(
					fragment.currentPage);
			fragment.showToast("取消收藏成功");
		} else {
			FavoriteManager.getInstance().addFavSubject(fragment.currentPage);
			fragment.showToast("添加收藏成功");
		}
	}

}
