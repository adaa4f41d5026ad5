/*
 * Backs the followed list. It keeps its own copy of the followers and binds each row's avatar,
 * name and text through a cached ViewHolder. Each row's follow button is wired to an
 * ActionClickListener that reports to listener. FollowersCallback replaces the data with
 * setFollowers and then notifies the list.
 */
package com.ralmelin.eoojoke.content.followers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralmelin.eoojoke.R;
import com.ralmelin.eoojoke.content.util.AvatarDisplayOptions;
import com.ralmelin.eoojoke.content.followers.model.FollowerInfo;

import java.util.ArrayList;
import java.util.List;

public class FollowerAdapter extends BaseAdapter {

    /**
     * Set by FollowerActivity; while it is null, button taps are ignored.
     */
    FollowerActionListener listener;
    /**
     * setFollowers copies entries into this list rather than keeping the caller's list.
     */
    private final ArrayList<FollowerInfo> followers = new ArrayList<FollowerInfo>();
    private Context context;

    public FollowerAdapter(Context context) {
        this.context = context;
    }

    public FollowerInfo getFollower(int position) {
        return followers.get(position);
    }

    /**
     * Returns the live internal list, not a copy, so a caller's changes show up in the adapter.
     */
    public ArrayList getFollowers() {
        return followers;
    }

    /**
     * Replaces every entry, and a null list leaves the adapter empty. The caller must call
     * notifyDataSetChanged afterwards.
     */
    public void setFollowers(List followers) {
        this.followers.clear();
        if (followers != null) {
            this.followers.addAll(followers);
        }
    }

    @Override
    public int getCount() {
        return followers.size();
    }

    @Override
    public Object getItem(int i) {
        return getFollower(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder followerHolder;
        if (convertView == null) {
            // A freshly inflated row gets its holder and a single ActionClickListener; recycled
            // rows reuse both.
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_follower, null);
            followerHolder = new ViewHolder(this);
            followerHolder.avatar = (ImageView) convertView.findViewById(R.id.image_avatar);
            followerHolder.nameView = (TextView) convertView.findViewById(R.id.text_name);
            followerHolder.infoView = (TextView) convertView.findViewById(R.id.text_info);
            followerHolder.followButton = (ImageView) convertView.findViewById(R.id.btn_follow);
            followerHolder.followButton.setOnClickListener(new ActionClickListener(this));
            convertView.setTag(followerHolder);
        } else {
            followerHolder = (ViewHolder) convertView.getTag();
        }

        // The tag is reset on every bind, so a recycled button reports its current position and
        // not the one it was created for.
        followerHolder.followButton.setTag(position);
        FollowerInfo follower = getFollower(position);
        followerHolder.nameView.setText(follower.getUserName());
        followerHolder.infoView.setText(follower.text);
        // Universal Image Loader fetches the avatar asynchronously and draws it with rounded
        // corners of radius 5.
        ImageLoader.getInstance().displayImage(follower.getAvatar(), followerHolder.avatar, AvatarDisplayOptions.roundedOptions(5));

        return convertView;
    }
}
