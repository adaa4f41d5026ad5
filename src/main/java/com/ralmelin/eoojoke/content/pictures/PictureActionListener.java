/*
 * Routes the adapter's row button actions to the fragment or to the detail screen, using the
 * PicInfo and adapter position each callback receives.
 */
package com.ralmelin.eoojoke.content.pictures;

import com.ralmelin.eoojoke.content.common.adapter.JokeActionListener;
import com.ralmelin.eoojoke.content.detail.JokeDetailActivity;
import com.ralmelin.eoojoke.content.picture.model.PicInfo;

class PictureActionListener implements JokeActionListener {
    final PictureListFragment fragment;

    PictureActionListener(PictureListFragment pictureListFragment) {
        fragment = pictureListFragment;
    }

    @Override
    public void onShare(PicInfo picInfo, int position) {
        // Sharing goes through the fragment, whose share method comes from its base class.
        fragment.share(picInfo);
    }

    @Override
    public void onLike(PicInfo picInfo, int position) {
    }

    @Override
    public void onFavToggle(PicInfo picInfo, int position) {
        fragment.toggleFavorite(picInfo, position);
    }

    @Override
    public void onComment(PicInfo picInfo, int position) {
        // Adds 1 to the adapter position so it matches the list position, which counts the header
        // and is what ItemClickListener passes. The true flag is the only difference from a plain
        // row tap.
        JokeDetailActivity.start(fragment.getActivity(), picInfo, position + 1, true);
    }

}
