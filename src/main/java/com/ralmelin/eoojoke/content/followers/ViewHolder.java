/*
 * Caches one follower row's subviews, so FollowerAdapter.getView looks them up once per inflated
 * row; the holder is stored as the row view's tag.
 */
package com.ralmelin.eoojoke.content.followers;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
    final FollowerAdapter adapter;
    ImageView avatar;
    TextView nameView;
    TextView infoView;
    ImageView followButton;

    ViewHolder(FollowerAdapter adapter){
        this.adapter = adapter;
    }
}
