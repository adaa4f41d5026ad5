/*
 * Backs the search result list: users holds the shown UserInfo rows in order, and followedIds
 * holds the ids shown as followed. SearchActivity appends pages, clears them on a new search and
 * edits followedIds. It then calls notifyDataSetChanged itself, since no method here does. getView
 * binds recycled rows through a ViewHolder, and follow taps reach FollowButtonListener.
 */
package com.ralmelin.eoojoke.content.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralmelin.eoojoke.R;
import com.ralmelin.eoojoke.content.session.UserInfo;
import com.ralmelin.eoojoke.content.util.AvatarDisplayOptions;

import java.util.ArrayList;
import java.util.List;

public class UserAdapter extends BaseAdapter {

    private Context context;

    // list of UserInfo object
    private final List users = new ArrayList();
    // ids of users already followed
    private final List<Long> followedIds = new ArrayList<Long>();

    // click listener for follow button in list item
    OnFollowClickListener clickListener;

    public UserAdapter(Context c) {
        this.context = c;
    }

	/**
	 * userId is boxed to Long and compared by value in a linear scan.
	 */
	final boolean isFollowed(long userId) {
        return followedIds.contains(userId);
    }

    public UserInfo getUser(int idex) {
        return (UserInfo) users.get(idex);
    }

    public void clearUsers() {
        users.clear();
    }

    /**
     * Because each id is kept at most once, the single removal in removeFollowed is enough to
     * clear a user.
     */
    public void addFollowed(long uid) {
        if (!followedIds.contains(uid)) {
            followedIds.add(uid);
        }
    }

    public void setFollowClickListener(OnFollowClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * A null page adds nothing; new users are appended after those already shown.
     */
    public void addUsers(List data) {
        if (data != null) {
            users.addAll(data);
        }
    }

    /**
     * uid is boxed to Long, so this calls List.remove(Object) and removes the id by value, not an
     * element by index.
     */
    public void removeFollowed(long uid) {
        followedIds.remove(uid);
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public Object getItem(
            int position
    ) {
        return this.getUser(position);
    }

    @Override
    public long getItemId(
            int position
    ) {
        return 0;
    }

    @Override
    public View getView(
            int position
            , View convertView
            , ViewGroup parent
    ) {
        ViewHolder holder;
        View contentView = convertView;

        // A new row is inflated and its child views cached in a ViewHolder stored as the row's
        // tag; a recycled row reuses that holder.
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(R.layout.item_search_user, null);
            holder = new ViewHolder(this);
            holder.avatar = (ImageView) contentView.findViewById(R.id.search_user_icon);
            holder.nameText = (TextView) contentView.findViewById(R.id.search_user_name);
            holder.descText = (TextView) contentView.findViewById(R.id.search_user_desc);
            holder.followButton = (AddFollowerView) contentView.findViewById(R.id.search_user_follow);
            holder.followButton.setOnClickListener(new FollowButtonListener(this));

            contentView.setTag(holder);

        } else {
            holder = (ViewHolder) contentView.getTag();
        }

        // Set again on every bind, because a recycled row may now show a different position than
        // when it was created.
        holder.followButton.setTag(position);
        UserInfo user = getUser(position);
        holder.nameText.setText(user.getUserName());
        holder.descText.setText(user.getSignature());
        // Follow state comes from followedIds on each bind, so a recycled row shows the current
        // user's state.
        holder.followButton.setFollowed(isFollowed(user.getUserId()));
        // Loads the avatar into the recycled ImageView with AvatarDisplayOptions.roundedOptions(5).
        ImageLoader.getInstance().displayImage(user.getAvatar(), holder.avatar, AvatarDisplayOptions.roundedOptions(5));
        return contentView;
    }

}
