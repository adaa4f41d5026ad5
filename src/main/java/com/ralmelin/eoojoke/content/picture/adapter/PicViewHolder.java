/*
 * Holds the views of one pic_item row so a recycled row is rebound without repeated findViewById
 * calls; PicAdapter fills it once and stores it as the row's tag.
 */
package com.ralmelin.eoojoke.content.picture.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmelin.eoojoke.common.view.ScaleImageView;

class PicViewHolder {
	PicViewHolder(PicAdapter picAdapter) {
		adapter = picAdapter;
	}
	
	final PicAdapter adapter;
	
	TextView titleView;
	TextView numberView;
	ScaleImageView imageView;
	TextView commentCountView;
	ImageView favIcon;
	
	View likeButton;
	View commentButton;
	View favButton;
	View shareButton;
}
