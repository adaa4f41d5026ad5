/*
 * Caches one picture row's views so getView looks them up only once per inflated row. It is stored
 * as the row view's tag, and its button fields also carry the position tags written by bindTags.
 */
package com.ralmelin.eoojoke.content.pictures.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class PictureViewHolder {
    final PictureListAdapter adapter;

    // view element
    TextView  title;
    TextView  index;
    ImageView thumb;
    TextView  description;

    ImageView favIcon;
    View      btnFav;
    View      btnComment;
    View      btnShare;
    View      btnMore;

    PictureViewHolder(PictureListAdapter pictureListAdapter) {
        adapter = pictureListAdapter;
    }
}
