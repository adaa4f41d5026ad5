/*
 * Binds reply rows, each showing a comment and a quoted target comment, and wires each row's more
 * button to a ReplyMenuDialog whose choice reaches the ReplyActionListener. Rows live in one list
 * filled through clear and addItems. Views are recycled with a ReplyViewHolder stored as the
 * view's tag.
 */
package com.ralmelin.eoojoke.content.message.reply;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralmelin.eoojoke.R;
import com.ralmelin.eoojoke.content.detail.model.CommentInfo;
import com.ralmelin.eoojoke.content.message.model.ReplyInfo;
import com.ralmelin.eoojoke.content.util.AvatarDisplayOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 回复ListView适配器
 * 
 */
public class ReplyAdapter extends BaseAdapter {
	/**
	 * Also used by ReplyItemMenuClickListener to build the menu dialog.
	 */
	Context context;
	private final List items = new ArrayList();
	/**
	 * May be null; ReplyMenuActionListener then ignores menu choices.
	 */
	ReplyActionListener listener;

	public ReplyAdapter(Context context) {
		this.context = context;
	}

	private SpannableString highlightMention(String content) {
		SpannableString strSpan = new SpannableString(content);
		int startIndex = content.indexOf("@");
		int endIndex = content.indexOf("：", startIndex);
		if (endIndex > startIndex && startIndex >= 0) {
			strSpan.setSpan(new ForegroundColorSpan(context.getResources()
					.getColor(R.color.bootom_line_color)), startIndex,
					endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return strSpan;
	}

	public ReplyInfo getReplyAt(int index) {
		return (ReplyInfo) items.get(index);
	}

	public void clear() {
		items.clear();
	}

	public void setListener(ReplyActionListener listener) {
		this.listener = listener;
	}

	public void addItems(List newItems) {
		if (newItems != null) {
			items.addAll(newItems);
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getReplyAt(position);
	}

	@Override
	public long getItemId(int arg0) {
		// Every row reports id 0; rows are identified by position.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ReplyViewHolder viewHolder = null;
		// Child views are looked up and the menu listener attached only when a row view is first
		// inflated; recycled views reuse the holder from their tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_item_reply, null);
			viewHolder = new ReplyViewHolder(this);
			viewHolder.nameView = (TextView) convertView
					.findViewById(R.id.name);
			viewHolder.timeView = (TextView) convertView
					.findViewById(R.id.time);
			viewHolder.contentView = (TextView) convertView
					.findViewById(R.id.content);
			viewHolder.avatarView = (ImageView) convertView
					.findViewById(R.id.avatar);
			viewHolder.quoteNameView = (TextView) convertView
					.findViewById(R.id.quote_name);
			viewHolder.quoteTimeView = (TextView) convertView
					.findViewById(R.id.quote_time);
			viewHolder.quoteContentView = (TextView) convertView
					.findViewById(R.id.quote_content);
			viewHolder.quoteAvatarView = (ImageView) convertView
					.findViewById(R.id.quote_avatar);
			viewHolder.unreadBadge = (ImageView) convertView
					.findViewById(R.id.unread_badge);
			viewHolder.moreButton = (ImageView) convertView
					.findViewById(R.id.more);
			viewHolder.moreButton.setOnClickListener(new ReplyItemMenuClickListener(
					this));
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ReplyViewHolder) convertView.getTag();
		}
		// Rewritten on each bind because a recycled button keeps the position of the row it last
		// showed; ReplyItemMenuClickListener reads it back under the same key.
		viewHolder.moreButton.setTag(-100, position);
		ReplyInfo replyInfo = getReplyAt(position);
		// The selected flag marks a reply as read; unread rows show the badge.
		if (replyInfo.isSelected()) {
			viewHolder.unreadBadge.setVisibility(View.GONE);
		} else {
			viewHolder.unreadBadge.setVisibility(View.VISIBLE);
		}
		// Rows without a comment are emptied, so a reused view shows nothing of its previous row.
		if (replyInfo.getComment() != null) {
			CommentInfo info = replyInfo.getComment();
			viewHolder.nameView.setText(info.getUserName());
			viewHolder.timeView.setText(info.getTime());
			viewHolder.contentView.setText(highlightMention(info.getContent()));
			ImageLoader.getInstance().displayImage(info.getAvatar(), viewHolder.avatarView,
					AvatarDisplayOptions.roundedOptions(2));
		} else {
			viewHolder.nameView.setText("");
			viewHolder.timeView.setText("");
			viewHolder.contentView.setText("");
			ImageLoader.getInstance().displayImage(null, viewHolder.avatarView);
		}
		// The same applies to the quoted comment.
		if (replyInfo.getTargetComment() != null) {
			CommentInfo info = replyInfo.getTargetComment();
			viewHolder.quoteNameView.setText(info.getUserName());
			viewHolder.quoteTimeView.setText(info.getTime());
			viewHolder.quoteContentView.setText(highlightMention(info.getContent()));
			ImageLoader.getInstance().displayImage(info.getAvatar(),
					viewHolder.quoteAvatarView, AvatarDisplayOptions.roundedOptions(2));
		} else {
			viewHolder.quoteNameView.setText("");
			viewHolder.quoteTimeView.setText("");
			viewHolder.quoteContentView.setText("");
			ImageLoader.getInstance().displayImage(null, viewHolder.quoteAvatarView);
		}

		return convertView;
	}

}
