/*
 * Caches the image, title and content views of a SubjectAdapter content row, and is kept in that
 * row's tag.
 */
package com.ralmelin.eoojoke.content.subject;

import android.widget.TextView;

class ViewHolder {
	TextView content;
	final SubjectAdapter adapter;
	SubjectImageView image;
	TextView title;

	ViewHolder(SubjectAdapter subjectadapter) {
		adapter = subjectadapter;
	}

}
