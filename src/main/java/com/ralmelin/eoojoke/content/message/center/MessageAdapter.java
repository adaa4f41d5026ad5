/*
 * Fills the message list with two row layouts chosen by each MessageInfo's type. Types 0 and 1 are
 * the pinned system and site rows: local icon, name and unread badge. Other types are conversation
 * rows: remote avatar, title, preview, badge and a short time label. Rows are reused through
 * holder objects stored as view tags. The owner calls setMessages and then notifyDataSetChanged.
 */
package com.ralmelin.eoojoke.content.message.center;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralmelin.eoojoke.R;
import com.ralmelin.eoojoke.common.view.TipsView;
import com.ralmelin.eoojoke.content.util.AvatarDisplayOptions;
import com.ralmelin.eoojoke.content.model.MessageInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MessageAdapter extends BaseAdapter {

	/**
	 * Raw list holding MessageInfo items; getMessageInfo casts each entry on read.
	 */
	private final List items = new ArrayList<>();
	private Context context;

	public MessageAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Parses "yyyy-MM-dd HH:mm:ss.S". A time from today's calendar date becomes "HH:mm", e.g.
	 * 14:05; any other day becomes "MM-dd", with no year. On a parse error the stack trace is
	 * printed and "" is returned.
	 */
	private String formatTime(String time){
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S");
		SimpleDateFormat formatHHmm = new SimpleDateFormat("HH:mm");
		SimpleDateFormat formatMMdd = new SimpleDateFormat("MM-dd");
		String result = "";
		try {
			Calendar calendar = Calendar.getInstance();
			Calendar now = Calendar.getInstance();
			calendar.setTime(format.parse(time));
			// All three fields must match, so the same day and month from another year still falls
			// to the month-day format.
			if(calendar.get(Calendar.YEAR)==now.get(Calendar.YEAR)&&calendar.get(Calendar.MONTH)==now.get(Calendar.MONTH)&&calendar.get(Calendar.DAY_OF_MONTH)==now.get(Calendar.DAY_OF_MONTH)){
				result = formatHHmm.format(calendar.getTime());
			}else{
				result = formatMMdd.format(calendar.getTime());
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	public MessageInfo getMessageInfo(int position){
		// Throws if position is outside 0..getCount()-1; callers must first remove any ListView
		// header offset.
		return (MessageInfo) items.get(position);
	}
	
	/**
	 * Copies the given elements into the adapter's own list; null just empties it. The view
	 * refreshes only when the caller calls notifyDataSetChanged.
	 */
	public void setMessages(List list){
		items.clear();
		if(list!=null){
			items.addAll(list);
		}
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getMessageInfo(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public int getViewTypeCount() {
		// ListView recycling needs each getItemViewType result in 0..3, so message types above 3
		// do not fit this adapter.
		return 4;
	}

	@Override
	public int getItemViewType(int position) {
		return getMessageInfo(position).getType();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Each type has its own view type, so a recycled convertView always has the same layout
		// and holder class as the row being bound.
		if(getItemViewType(position)==0||getItemViewType(position)==1){
			SystemViewHolder holder;
			if(convertView==null){
				// Inflated with no parent, so layout params from the row's root are not applied
				// against the list.
				convertView = LayoutInflater.from(context).inflate(R.layout.item_message_system_view, null);
				holder = new SystemViewHolder(this);
				holder.icon = (ImageView)convertView.findViewById(R.id.message_icon);
				holder.name = (TextView)convertView.findViewById(R.id.message_name);
				holder.tips = (TipsView)convertView.findViewById(R.id.system_tips);
				convertView.setTag(holder);
			}else{
				holder = (SystemViewHolder)convertView.getTag();
			}
			MessageInfo info = getMessageInfo(position);
			// System rows use the drawable id and name set in MessageCenterActivity.saveMessages,
			// not a remote image.
			holder.icon.setImageResource(info.getIconId());
			holder.name.setText(info.getName());
			holder.tips.setNum(info.getNumber());
		}else{
			MessageViewHolder holder;
			if(convertView==null){
				convertView = LayoutInflater.from(context).inflate(R.layout.item_message_view, null);
				holder = new MessageViewHolder(this);
				holder.icon = (ImageView)convertView.findViewById(R.id.icon);
				holder.title = (TextView)convertView.findViewById(R.id.title);
				holder.content = (TextView)convertView.findViewById(R.id.item_content);
				holder.tips = (TipsView)convertView.findViewById(R.id.tips);
				holder.time = (TextView)convertView.findViewById(R.id.time);
				convertView.setTag(holder);
			}else{
				holder = (MessageViewHolder)convertView.getTag();
			}
			MessageInfo info = getMessageInfo(position);
			holder.title.setText(info.getName());
			holder.content.setText(info.getContent());
			// Avatars load asynchronously through the shared ImageLoader with rounded options of
			// radius 5.
			ImageLoader.getInstance().displayImage(info.getIconUrl(), holder.icon, AvatarDisplayOptions.roundedOptions(5));
			holder.tips.setNum(info.getNumber());
			holder.time.setText(formatTime(info.getTime()));
		}
		return convertView;
	}

}
