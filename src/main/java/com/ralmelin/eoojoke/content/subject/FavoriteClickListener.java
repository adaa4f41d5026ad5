/*
 * Handles a tap on the favourite row of SubjectAdapter: it first lets the adapter's favourite
 * listener toggle the stored state, then redraws the icon that the clicked view carries in its
 * tag.
 */
package com.ralmelin.eoojoke.content.subject;

import android.view.View;
import android.widget.ImageView;

class FavoriteClickListener implements View.OnClickListener {
	final SubjectAdapter adapter;

	FavoriteClickListener(SubjectAdapter subjectadapter) {
		adapter = subjectadapter;
	}

	@Override
	public void onClick(View v) {

		if (adapter.favoriteListener != null) {
			((SubjectAdapter) (adapter)).favoriteListener.onFavoriteToggle();
		}
		// getView sets this tag to the row's icon ImageView; the toggle above runs first so the
		// redrawn icon shows the new state.
		ImageView favoriteIcon = (ImageView) v.getTag();

		if (favoriteIcon != null)
			((SubjectAdapter) (adapter)).updateFavoriteIcon(favoriteIcon);
	}

}
