/*
 * List adapter for the rows of one subject in a detail fragment: every item except the last is a
 * content row with an optional image, title and text, and the last is a favourite row. setItems
 * copies the given list and appends a blank SubjectInfo to fill that last slot, so view type 1
 * lands on it. Image taps open the gallery through GalleryClickListener, and taps on the favourite
 * row go through FavoriteClickListener to the listener set with setFavoriteListener.
 */
package com.ralmelin.eoojoke.content.subject;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralmelin.eoojoke.R;
import com.ralmelin.eoojoke.content.favorite.FavoriteManager;
import com.ralmelin.eoojoke.content.picture.model.ImageInfo;
import com.ralmelin.eoojoke.content.subject.model.SubjectInfo;

import java.util.ArrayList;
import java.util.List;

public class SubjectAdapter extends BaseAdapter {
	OnFavoriteListener favoriteListener;
	Context context;
	/**
	 * The adapter keeps this list object for its whole life; setItems replaces its contents, and
	 * GalleryClickListener reads it directly.
	 */
	final List items = new ArrayList();

	public SubjectAdapter(Context context) {
		this.context = context;
	}

	private void bindImageClick(ImageView img) {
		img.setOnClickListener(new GalleryClickListener(this));
	}

	@Override
	public int getCount() {
		return items.size();
	}

	public SubjectInfo getSubjectItem(int position) {
		return (SubjectInfo) items.get(position);
	}

	@Override
	public Object getItem(int position) {
		return getSubjectItem(position);
	}

	@Override
	public long getItemId(int postion) {
		return postion;
	}

	@Override
	public int getItemViewType(int position) {
		// Only the last position is type 1, the favourite row: with 3 items, positions 0 and 1 are
		// type 0 and position 2 is type 1. This must agree with the count of 2 from
		// getViewTypeCount.
		return position != getCount() - 1 ? 0 : 1;
	}

	/**
	 * The icon depends on whether the subject id of item 0 is a favourite; the fragment copies the
	 * base subject id into every row it builds, so item 0 carries that id.
	 */
	void updateFavoriteIcon(ImageView img) {
		if (FavoriteManager.getInstance().isFavSubject(
				getSubjectItem(0).getSubjectId()))
			img.setImageResource(R.drawable.love_subject_add);
		else
			img.setImageResource(R.drawable.love_subject_1);
	}

	@Override
	public View getView(int postion, View convertView, ViewGroup parent) {
		if (getItemViewType(postion) == 1) {
			ImageView favIcon;
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.subject_item_favorite, null);
				// The listener is attached only when the row is first inflated; recycled rows keep
				// the listener they already have.
				convertView.findViewById(R.id.tvw_add_favorite)
						.setOnClickListener(new FavoriteClickListener(this));
			}
			favIcon = (ImageView) convertView.findViewById(R.id.imv_add_to_fav);
			// The tag is set again on each bind so that FavoriteClickListener finds the icon it
			// must redraw.
			convertView.findViewById(R.id.tvw_add_favorite).setTag(favIcon);
			updateFavoriteIcon(favIcon);
		} else {
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder(this);
				convertView = LayoutInflater.from(context).inflate(
						R.layout.subject_item, null);

				holder.image = (SubjectImageView) convertView
						.findViewById(R.id.imv_image);
				holder.title = (TextView) convertView
						.findViewById(R.id.tvwTitle);
				holder.content = (TextView) convertView
						.findViewById(R.id.tvw_text);
				bindImageClick(holder.image);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// The position is stored again on each bind because a recycled holder's image may now
			// show a different row; GalleryClickListener reads it back.
			holder.image.setTag(-200, Integer.valueOf(postion));
			SubjectInfo sui = getSubjectItem(postion);
			String imageUrl;
			if (sui.getImageUrls() != null && sui.getImageUrls().size() > 0) {
				ImageInfo image = (ImageInfo) sui.getImageUrls().get(0);
				imageUrl = image.getUrl();

				holder.image.setVisibility(View.VISIBLE);
				// setRatio is skipped unless both sides are positive; SubjectImageView then
				// measures from the ratio it already holds, or from the drawable when none was
				// ever set.
				if (image.getWidth() > 0 && image.getHeight() > 0) {
					holder.image.setRatio(image.getWidth(), image.getHeight());
				}
				ImageLoader.getInstance().displayImage(imageUrl, holder.image);
			} else {
				// GONE rather than INVISIBLE, so a row without an image takes no image space.
				holder.image.setVisibility(View.GONE);
			}

			if (TextUtils.isEmpty(sui.getTitle())) {
				holder.title.setVisibility(View.GONE);
			} else {
				holder.title.setVisibility(View.VISIBLE);
				holder.title.setText(sui.getTitle());
			}

			if (TextUtils.isEmpty(sui.getContent())) {
				holder.content.setVisibility(View.GONE);
			} else {
				holder.content.setVisibility(View.VISIBLE);
				// Content is trimmed before display; the emptiness check above uses the untrimmed
				// text.
				holder.content.setText(sui.getContent().trim());
			}
		}
		return convertView;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	public void setFavoriteListener(OnFavoriteListener listener) {
		this.favoriteListener = listener;
	}

	/**
	 * A null list leaves the adapter empty, with no favourite row. Otherwise 2 items become 3, the
	 * last being a blank SubjectInfo for the favourite row. Callers follow this with
	 * notifyDataSetChanged.
	 */
	public void setItems(List items) {
		this.items.clear();
		if (items != null) {
			this.items.addAll(items);
			this.items.add(new SubjectInfo());
		}
	}

}
