/*
 * Forwards a tap on a row's follow button to the adapter's FollowerActionListener, passing the
 * follower at the position stored in that button's tag.
 */
package com.ralmelin.eoojoke.content.followers;

import android.view.View;

class ActionClickListener implements View.OnClickListener {

    final FollowerAdapter adapter;

    ActionClickListener(FollowerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // A tag that is not an Integer, or a position outside the list, throws inside this block
        // and is only printed; the tap then does nothing.
        try {
            if (adapter.listener != null) {
                int position = (Integer) view.getTag();
                adapter.listener.onFollowerAction(adapter.getFollower(position));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
