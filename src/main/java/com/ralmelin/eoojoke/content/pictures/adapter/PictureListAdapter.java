/*
 * List adapter that holds PicInfo rows in one untyped list. getView reuses row views through
 * PictureViewHolder, writes the row's position into each button's tag, and registers itself as the
 * click listener for all four buttons. onClick reads the position back from the tag and forwards
 * the matching PicInfo to the action listener set on the base adapter. The fragment fills it
 * through clearItems and addItems and reads rows through getPicInfo.
 */
package com.ralmelin.eoojoke.content.pictures.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmelin.eoojoke.R;
import com.ralmelin.eoojoke.content.common.adapter.BaseJokeAdapter;
import com.ralmelin.eoojoke.content.picture.model.PicInfo;

import java.util.ArrayList;
import java.util.List;

public class PictureListAdapter extends BaseJokeAdapter implements View.OnClickListener {
    /**
     * A raw list: callers add PicInfo, and getPicInfo casts each element back, so any other type
     * would fail with a ClassCastException when read.
     */
    private final List items = new ArrayList();

    public PictureListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Runs on every getView because recycled rows move to new positions; without it a button would
     * act on the row it last showed. Key -100 carries the position on all four buttons. Key -200
     * on btnShare carries this row's favorite icon so onClick can update it.
     */
    private void bindTags(PictureViewHolder pictureViewHolder, int position) {
        pictureViewHolder.btnFav.setTag(-100, position);
        pictureViewHolder.btnComment.setTag(-100, position);
        pictureViewHolder.btnShare.setTag(-100, position);
        pictureViewHolder.btnMore.setTag(-100, position);
        pictureViewHolder.btnShare.setTag(-200, pictureViewHolder.favIcon);
    }

    public void clearItems() {
        items.clear();
    }

    /**
     * null clears the list instead of appending nothing. An empty list leaves the items unchanged.
     */
    public void addItems(List lst) {
        if (lst != null) {
            items.addAll(lst);
        } else {
            items.clear();
        }
    }

    public PicInfo getPicInfo(final int position) {
        // Throws IndexOutOfBoundsException for any position outside 0 to getCount() - 1.
        return (PicInfo) items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return getPicInfo(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, android.view.ViewGroup parent) {
        PictureViewHolder holder;
        // A new row is inflated and its views are looked up once; later calls reuse the holder
        // stored as the row's tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.picture_list_item, null);
            holder = new PictureViewHolder(this);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.index = (TextView) convertView.findViewById(R.id.tv_index);
            holder.thumb = (ImageView) convertView.findViewById(R.id.mv_thumb);
            holder.description = (TextView) convertView.findViewById(R.id.tv_description);
            holder.favIcon = (ImageView) convertView.findViewById(R.id.img_fav);
            holder.btnFav = convertView.findViewById(R.id.btn_fav);
            holder.btnComment = convertView.findViewById(R.id.btn_comment);
            holder.btnShare = convertView.findViewById(R.id.btn_share);
            holder.btnMore = convertView.findViewById(R.id.btn_more);

            // Listeners are set once per inflated row. Because the position is read from the tag,
            // they stay correct after recycling.
            holder.btnFav.setOnClickListener(this);
            holder.btnComment.setOnClickListener(this);
            holder.btnShare.setOnClickListener(this);
            holder.btnMore.setOnClickListener(this);

            convertView.setTag(holder);
        } else {
            holder = (PictureViewHolder) convertView.getTag();
        }
        bindTags(holder, position);

        PicInfo picInfo = getPicInfo(position);
        holder.title.setText(picInfo.getImageUrl());
        // Displayed numbers are 1-based: position 0 shows 1.
        holder.index.setText(String.valueOf(position + 1));
        // Width holds the comment count set in toPicInfos, passed to formatCount for display.
        holder.description.setText(formatCount(picInfo.getWidth()));
        // Height, set to 1 in toPicInfos, is passed with the index to decide which favorite icon
        // to show.
        setFavoriteIcon(holder.favIcon, isFavorite(picInfo.getIndex(), picInfo.getHeight()));

        return convertView;
    }

    @Override
    public void onClick(View view) {
        int position;
        // Set as the listener only on the four row buttons; any other id does nothing.
        switch (view.getId()) {
            // The btn_fav view forwards to onLike.
            case R.id.btn_fav:
                if (listener != null) {
                    position = parsePosition(view.getTag(-100));
                    listener.onLike(getPicInfo(position), position);
                }
                break;
            case R.id.btn_comment:
                if (listener != null) {
                    position = parsePosition(view.getTag(-100));
                    listener.onComment(getPicInfo(position), position);
                }
                break;
            // The btn_share view toggles the favorite. The icon is flipped here, before the
            // listener changes storage.
            case R.id.btn_share: {
                position = parsePosition(view.getTag(-100));
                // Reads the stored state, for example not a favorite, and sets the icon to the
                // opposite, favorite, before storage changes.
                boolean isFav = isFavorite(getPicInfo(position).getIndex(), getPicInfo(position).getHeight());
                // change UI only
                setFavoriteIcon((ImageView) view.getTag(-200), !isFav);
                if (listener != null) {
                    listener.onFavToggle(getPicInfo(position), position);
                }
                break;
            }
            // The btn_more view forwards to onShare.
            case R.id.btn_more:
                if (listener != null) {
                    position = parsePosition(view.getTag(-100));
                    listener.onShare(getPicInfo(position), position);
                }
                break;
        }
    }

}
