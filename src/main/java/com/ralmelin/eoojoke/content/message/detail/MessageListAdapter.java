/*
 * Holds the conversation as one ordered list, older messages first, and draws each message as a
 * left row when the other user sent it and as a right row otherwise. Items are added at either end
 * through addMessages and prependMessages, and each add recomputes which rows show a time header.
 * Row views keep their position in tags, so the click and long-click listener classes can look up
 * the message and report it to the ChatItemListener.
 */
package com.ralmelin.eoojoke.content.message.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralmelin.eoojoke.R;
import com.ralmelin.eoojoke.common.util.AppUtils;
import com.ralmelin.eoojoke.content.model.ChatInfo;
import com.ralmelin.eoojoke.content.util.AvatarDisplayOptions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 消息列表 Adapter
 * 
 */
public class MessageListAdapter extends BaseAdapter {

	ChatItemListener listener;
	private Context context;

	/**
	 * Untyped list; every item must be a ChatInfo because getMessage and updateShowTime cast each
	 * one.
	 */
	private final List messages = new ArrayList();
	private long leftUserId;
	private String leftAvatarUrl;
	private String rightAvatarUrl;

	public MessageListAdapter(Context context) {
		this.context = context;
	}

	public ChatInfo getMessage(int position) {
		return (ChatInfo) messages.get(position);
	}

	public void clear() {
		messages.clear();
	}

	/**
	 * A row's side is decided only by comparing its sender with leftUserId, and each side has one
	 * avatar URL for all its rows.
	 */
	public void setUsers(long leftUserId, long rightUserId,
			String leftAvatarUrl, String rightAvatarUrl) {
		this.leftUserId = leftUserId;
		this.leftAvatarUrl = leftAvatarUrl;
		this.rightAvatarUrl = rightAvatarUrl;
	}

	public void setListener(ChatItemListener listener) {
		this.listener = listener;
	}

	/**
	 * Removes the first item equal to chatInfo; the caller must notify the adapter afterwards.
	 */
	public void remove(ChatInfo chatInfo) {
		messages.remove(chatInfo);
	}

	/**
	 * 在列表末尾追加消息
	 */
	public void addMessages(List newerMessages) {
		if (newerMessages != null)
			messages.addAll(newerMessages);
		updateShowTime();
	}

	public void prependMessages(List olderMessages) {
		if (olderMessages != null)
			messages.addAll(0, olderMessages);
		updateShowTime();
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return getMessage(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public int getItemViewType(int position) {
		ChatInfo chatInfo = getMessage(position);
		if (chatInfo.getFromUserId() == leftUserId) {
			return 0;
		}
		return 1;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (getItemViewType(position) == 0) {
			// A new row gets its holder and listeners once; a recycled row keeps them and only the
			// data below is bound again.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.listitem_msgdetail_left, null);
				MessageViewHolder holder = new MessageViewHolder(this);
				holder.avatar = (ImageView) convertView
						.findViewById(R.id.avatar);
				holder.avatar.setOnClickListener(new AvatarClickListener(this));

				holder.content = (TextView) convertView
						.findViewById(R.id.content);
				holder.container = convertView.findViewById(R.id.container);
				holder.container
						.setOnLongClickListener(new MessageLongClickListener(this));

				holder.timeLayout = convertView.findViewById(R.id.time_layout);
				holder.timeText = (TextView) convertView
						.findViewById(R.id.add_time);
				convertView.setTag(holder);
			}
			MessageViewHolder holder = (MessageViewHolder) convertView.getTag();
			ChatInfo chatInfo = getMessage(position);

			holder.content.setText(chatInfo.getContent());
			// Position tags are reset on every bind because a recycled row may now show a
			// different message.
			holder.container.setTag(position);
			holder.avatar.setTag(position);

			if (chatInfo.isShowTime()) {
				holder.timeLayout.setVisibility(View.VISIBLE);
				holder.timeText.setText(formatTime(chatInfo.getTime()));
			} else {
				holder.timeLayout.setVisibility(View.GONE);
			}

			ImageLoader.getInstance().displayImage(leftAvatarUrl,
					holder.avatar, AvatarDisplayOptions.roundedOptions(5));
		} else {
			// Right rows mirror the left branch with their own layout and listener classes.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.listitem_msgdetail_right, null);
				MessageViewHolder holder = new MessageViewHolder(this);
				holder.avatar = (ImageView) convertView
						.findViewById(R.id.avatar);
				holder.avatar
						.setOnClickListener(new RightAvatarClickListener(this));

				holder.content = (TextView) convertView
						.findViewById(R.id.content);
				holder.container = convertView.findViewById(R.id.container);
				holder.container
						.setOnLongClickListener(new RightMessageLongClickListener(this));

				holder.timeLayout = convertView.findViewById(R.id.time_layout);
				holder.timeText = (TextView) convertView
						.findViewById(R.id.add_time);
				convertView.setTag(holder);
			}
			MessageViewHolder holder = (MessageViewHolder) convertView.getTag();
			ChatInfo chatInfo = getMessage(position);

			holder.content.setText(chatInfo.getContent());
			holder.container.setTag(position);
			holder.avatar.setTag(position);

			if (chatInfo.isShowTime()) {
				holder.timeLayout.setVisibility(View.VISIBLE);
				holder.timeText.setText(formatTime(chatInfo.getTime()));
			} else {
				holder.timeLayout.setVisibility(View.GONE);
			}

			ImageLoader.getInstance().displayImage(rightAvatarUrl,
					holder.avatar, AvatarDisplayOptions.roundedOptions(5));
		}

		return convertView;
	}

	/**
	 * Today's messages show hour:minute only, other days show month-day then hour:minute, and a
	 * time that cannot be parsed gives an empty string.
	 */
	private String formatTime(String dateString) {
		Calendar calendar = AppUtils.parseDateTime(dateString);
		if (calendar == null) {
			return "";
		}
		String date = formatDateTime(calendar);
		Calendar cal = Calendar.getInstance();
		if (calendar.get(Calendar.YEAR) == cal.get(Calendar.YEAR)
				&& calendar.get(Calendar.DAY_OF_YEAR) == cal.get(Calendar.DAY_OF_YEAR)) {
			return formatHourMinute(calendar);
		}
		return date;
	}

	public static String formatDateTime(Calendar calendar) {
		String format = "MM-dd HH:mm";
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.format(calendar.getTime());
	}

	public static String formatHourMinute(Calendar calendar) {
		String format = "HH:mm";
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.format(calendar.getTime());
	}

	/**
	 * The first item always shows its time; each later item shows its own when isTimeGapNeeded
	 * finds it far enough from the last shown time, which then becomes the new reference. E.g.
	 * 10:00, 10:20, 11:05 on an earlier day: 10:20 shares the day and hour so it has no header,
	 * while 11:05 gets one.
	 */
	private void updateShowTime() {
		if (messages.size() == 0)
			return;
		((ChatInfo) messages.get(0)).setShowTime(true);
		String lastTime = ((ChatInfo) messages.get(0)).getTime();
		for (int i = 1; i < messages.size(); i++) {
			ChatInfo chatInfo = (ChatInfo) messages.get(i);
			chatInfo.setShowTime(isTimeGapNeeded(lastTime, chatInfo.getTime()));
			if (chatInfo.isShowTime()) {
				lastTime = chatInfo.getTime();
			}
		}
	}

	/**
	 * Returns true unless both times parse and share the day of year and the hour; when the
	 * reference falls on today's day of year, the minute difference must also be at most 10. E.g.
	 * today 14:02 then 14:15 differ by 13, so a header shows, while 14:02 then 14:09 differ by 7,
	 * so none does. Unparseable input returns false.
	 */
	private boolean isTimeGapNeeded(String lastTime, String currentTime) {
		Calendar lastCalendar = AppUtils.parseDateTime(lastTime);
		Calendar currentCalendar = AppUtils.parseDateTime(currentTime);
		if (lastCalendar == null || currentCalendar == null) {
			return false;
		}

		boolean isTimeGapNeeded = lastCalendar.get(Calendar.DAY_OF_YEAR) == currentCalendar
				.get(Calendar.DAY_OF_YEAR)
				&& lastCalendar.get(Calendar.HOUR_OF_DAY) == currentCalendar
						.get(Calendar.HOUR_OF_DAY);
		if (lastCalendar.get(Calendar.DAY_OF_YEAR) == Calendar.getInstance()
				.get(Calendar.DAY_OF_YEAR)) {
			isTimeGapNeeded = currentCalendar.get(Calendar.MINUTE)
					- lastCalendar.get(Calendar.MINUTE) <= 10
					&& isTimeGapNeeded;
		}
		return !isTimeGapNeeded;
	}

}
