/*
 * One listener for the detail page's bottom actions, chosen by view id: jump to the comments, open
 * the next index, toggle the favorite, or share.
 */
package com.ralmelin.eoojoke.content.detail;

import android.view.View;

import com.ralmelin.eoojoke.R;

class DetailActionClickListener implements View.OnClickListener {
    final JokeDetailActivity activity;

    DetailActionClickListener(JokeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.commonent_icon:
        	// 点击评论
        	activity.scrollToComments();
        	break;
        case R.id.layout_next:
        	// 点击下页
        	JokeDetailActivity.start(activity, activity.picInfo, activity.index + 1, true);
        	break;
        case R.id.layout_fav:
        	// 点击收藏
        	activity.favorited = !activity.favorited;
        	activity.updateFavIcon(activity.favIcon, activity.favorited);
        	activity.toggleFavorite(activity.picInfo, activity.index);
            break;
        case R.id.layout_share:
        	// 点击分享
        	activity.share(activity.picInfo);
        	break;

        default:
            break;
        }
    }

}
