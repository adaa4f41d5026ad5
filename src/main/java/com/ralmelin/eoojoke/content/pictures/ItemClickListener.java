/*
 * Opens the detail screen for a tapped row.
 */
package com.ralmelin.eoojoke.content.pictures;

import android.view.View;
import android.widget.AdapterView;

import com.ralmelin.eoojoke.content.detail.JokeDetailActivity;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final PictureListFragment fragment;

    ItemClickListener(PictureListFragment pictureListFragment) {
        fragment = pictureListFragment;
    }

    /**
     * Tapping the first item gives position 1, which reads adapter item 0. The raw list position
     * is passed on unchanged. The footer was added as unselectable, so taps on it do not arrive
     * here.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, final int position, long id) {
        // the list header takes position 0
        JokeDetailActivity.start(fragment.getActivity(), fragment.adapter.getPicInfo(position - 1), position, false);
    }
}
