package com.ralmelin.eoojoke.content.common.adapter;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ralmelin.eoojoke.R;
import com.ralmelin.eoojoke.content.favorite.FavoriteManager;

/**
 * Shared parts of the joke list adapters: the row action listener, the favourite star and the
 * position kept in a button's tag.
 */
public abstract class BaseJokeAdapter extends BaseAdapter {
	protected Context context;
	protected JokeActionListener listener;

	public void setActionListener(JokeActionListener listener) {
		this.listener = listener;
	}

	/**
	 * Plain decimal with no abbreviation: 1200 gives "1200".
	 */
	protected String formatCount(int count) {
		return String.valueOf(count);
	}

	/**
	 * The joke type goes with the id, because ids of different types may be equal.
	 */
	protected boolean isFavorite(int jokeId, int type) {
		return FavoriteManager.getInstance().isFav(jokeId, type);
	}

	/**
	 * Both branches set an image, so a reused row never keeps the previous row's star.
	 */
	protected void setFavoriteIcon(ImageView imageView, boolean favorite) {
		if (favorite) {
			imageView.setImageResource(R.drawable.fav_icon_selected);
		} else {
			imageView.setImageResource(R.drawable.fav_icon);
		}
	}

	/**
	 * Reads the row position stored with setTag(-100, position).
	 */
	protected int parsePosition(Object tag) {
		// The tag must be an Integer: null fails unboxing with NullPointerException, and any other
		// type fails with ClassCastException.
		return (Integer) tag;
	}
}
