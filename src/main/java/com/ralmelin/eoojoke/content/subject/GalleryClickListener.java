/*
 * Opens the gallery from a tapped image in SubjectAdapter, passing the first image of each row
 * that has one and the index of the tapped row within that image list.
 */
package com.ralmelin.eoojoke.content.subject;

import android.view.View;

import com.ralmelin.eoojoke.content.gallery.GalleryActivity;
import com.ralmelin.eoojoke.content.picture.model.ImageInfo;
import com.ralmelin.eoojoke.content.subject.model.SubjectInfo;

import java.util.ArrayList;
import java.util.List;

class GalleryClickListener implements View.OnClickListener {
	final SubjectAdapter adapter;

	GalleryClickListener(SubjectAdapter subjectadapter) {
		adapter = subjectadapter;
	}

	@Override
	public void onClick(View v) {
		int findPos = 0;
		int originPos = 0;
		// The adapter position stored under key -200 by getView; with no tag the start index stays
		// 0.
		Integer pos = (Integer) v.getTag(-200);
		if (pos != null) {
			originPos = pos.intValue();
		}
		ArrayList images = new ArrayList();
		// Rows without images are skipped, so the gallery index can differ from the adapter
		// position: for rows [image, none, image], a tap on row 2 gives findPos 1.
		for (int i = 0; i < adapter.items.size(); i++) {
			SubjectInfo item = (SubjectInfo) adapter.items.get(i);
			List imgList = item.getImageUrls();
			if (imgList != null && imgList.size() > 0) {
				images.add((ImageInfo) imgList.get(0));
				if (originPos == i) {
					findPos = images.size() - 1;
				}
			}
		}
		// images holds at most one image per row, so extra images of a row are not shown in the
		// gallery.
		GalleryActivity.start(
				((SubjectAdapter) (adapter)).context, images,
				findPos);
	}

}
