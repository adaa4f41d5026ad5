/*
 * Opens the gallery at the first image when the header image is clicked.
 */
package com.ralmelin.eoojoke.content.detail;

import android.view.View;

import com.ralmelin.eoojoke.content.gallery.GalleryActivity;

import java.util.ArrayList;

class GalleryClickListener implements View.OnClickListener {
    final JokeDetailActivity activity;

    GalleryClickListener(JokeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    	// The raw cast requires getImages to return an ArrayList; any other List type throws
    	// ClassCastException.
    	GalleryActivity.start(activity, (ArrayList) activity.picInfo.getImages(), 0);
    }

}
