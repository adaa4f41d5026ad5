/*
 * Backs the comment list: fetched comments are appended in order and clear empties them. Each row
 * shows the name, the time without a trailing ".0", the content with any replied-to name
 * highlighted, and a rounded avatar loaded through the shared ImageLoader. Rows reuse their views
 * through a ViewHolder kept as the row's tag.
 */
package com.ralmelin.eoojoke.content.detail.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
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
import com.ralmelin.eoojoke.content.util.AvatarDisplayOptions;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends BaseAdapter {
	/**
	 * Raw list whose elements are cast to CommentInfo on every read, so addComments must be given
	 * only CommentInfo objects, or getComment throws ClassCastException.
	 */
	private final List items = new ArrayList();
	private Context context;

	public CommentAdapter(Context context) {
		this.context = context;
	}

	private String formatComment(CommentInfo comment) {
		// With a replied user's name, the text gets a "回复@name：  " prefix, which highlightReply
		// then colours.
		String formatContent = TextUtils.isEmpty(comment.replyUserName) ? comment
				.getContent() : "回复@" + comment.replyUserName + "：  "
				+ comment.getContent();
		return formatContent;
	}

	/**
	 * Cuts the text at ".0" when the time ends with it, e.g. "12:30:00.0" becomes "12:30:00"; null
	 * or empty input is returned unchanged.
	 */
	private String trimZeroSuffix(String time) {
		String result = time;
		if (!TextUtils.isEmpty(time) && time.endsWith(".0")) {
			result = time.substring(0, time.indexOf(".0"));
		}
		return result;
	}

	private SpannableString highlightReply(String content) {
		SpannableString spannableString = new SpannableString(content);
		int start = content.indexOf("@");
		int end = content.indexOf("：", start);
		// The start >= 0 test is needed because indexOf with -1 searches from the beginning, so
		// end can be positive even when there is no "@".
		if (end > start && start >= 0) {
			spannableString.setSpan(
					new ForegroundColorSpan(context.getResources().getColor(
							R.color.standard_intensity_orange)), start, end,
					SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return spannableString;
	}

	public CommentInfo getComment(int postion) {
		return (CommentInfo) this.items.get(postion);
	}

	/**
	 * Neither clear nor addComments notifies observers, so the list redraws only after
	 * notifyDataSetChanged is called.
	 */
	public void clear() {
		this.items.clear();
	}

	public void addComments(List list) {
		// A null list is ignored, leaving the items unchanged.
		if (list != null) {
			this.items.addAll(list);
		}
	}

	public int getCount() {
		return this.items.size();
	}

	public Object getItem(int position) {
		return getComment(position);
	}

	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A new row is inflated and its views are looked up once; a recycled row reuses the holder
		// stored in its tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.comment_list_item, null);
			holder = new ViewHolder(this);
			holder.nameView = ((TextView) convertView
					.findViewById(R.id.comment_item_name));
			holder.timeView = ((TextView) convertView
					.findViewById(R.id.comment_item_time));
			holder.contentView = ((TextView) convertView
					.findViewById(R.id.comment_item_content));
			holder.avatarView = ((ImageView) convertView
					.findViewById(R.id.comment_item_avata));
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.nameView.setText(getComment(position).getUserName());
		holder.timeView.setText(trimZeroSuffix(getComment(position)
				.getTime()));
		holder.contentView.setText(highlightReply(formatComment(getComment(position))));
		// The image source is the getAvatarUrl() value, shown with
		// AvatarDisplayOptions.roundedOptions(2).
		ImageLoader.getInstance().displayImage(getComment(position).getAvatarUrl(), holder.avatarView, AvatarDisplayOptions.roundedOptions(2));

		return convertView;
	}
}
