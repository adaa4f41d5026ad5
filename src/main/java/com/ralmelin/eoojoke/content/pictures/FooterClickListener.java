/*
 * Click handler for the footer's load-more text. It opens AllJokesActivity with the value 1 rather
 * than loading more rows into this list.
 */
package com.ralmelin.eoojoke.content.pictures;

import android.view.View;

import com.ralmelin.eoojoke.content.all.AllJokesActivity;

class FooterClickListener implements View.OnClickListener {
    final PictureListFragment fragment;

    FooterClickListener(PictureListFragment pictureListFragment) {
        fragment = pictureListFragment;
    }

    @Override
    public void onClick(View view) {
        AllJokesActivity.start(fragment.getActivity(), 1);
    }
}
