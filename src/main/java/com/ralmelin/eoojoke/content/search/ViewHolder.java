/*
 * Caches one search row's avatar, name, description and follow views, so UserAdapter.getView can
 * rebind a recycled row without finding them again.
 */
package com.ralmelin.eoojoke.content.search;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {

    final UserAdapter adapter;

    ViewHolder(UserAdapter a) {
        this.adapter = a;
    }

	ImageView avatar;
    TextView nameText;
    TextView descText;
    AddFollowerView followButton;
}
