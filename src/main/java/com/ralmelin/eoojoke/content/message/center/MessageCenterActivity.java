/*
 * Message center: shows the user's conversations with the system and site entries pinned on top.
 * loadMessages draws what is stored in the local database. refreshMessages asks the server through
 * MessageService, and MessageQueryCallback with QueryResultRunnable feeds the reply to
 * saveMessages and then loadMessages. Refreshes come from start-up, pull-down, push events and
 * returning from a child screen opened with request code 100. Push listeners are registered in
 * onCreate and removed in onDestroy.
 */
package com.ralmelin.eoojoke.content.message.center;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.ralmelin.eoojoke.R;
import com.ralmelin.eoojoke.base.BaseActivity;
import com.ralmelin.eoojoke.common.base.PushEventListener;
import com.ralmelin.eoojoke.common.view.TitleBar;
import com.ralmelin.eoojoke.content.data.callback.DataCallback;
import com.ralmelin.eoojoke.content.message.detail.MessageDetailActivity;
import com.ralmelin.eoojoke.content.message.reply.ReplyActivity;
import com.ralmelin.eoojoke.content.model.MessageInfo;
import com.ralmelin.eoojoke.content.session.UserInfo;
import com.ralmelin.eoojoke.content.session.UserManager;
import com.ralmelin.eoojoke.db.EooDB;
import com.ralmelin.eoojoke.push.JokePushReceiver;
import com.ralmelin.eoolib.pulltorefresh.PullToRefreshListView;

import java.util.Iterator;
import java.util.List;

public class MessageCenterActivity extends BaseActivity implements PushEventListener {

	/**
	 * Not private because MessageQueryCallback ends the pull-down animation through it.
	 */
	PullToRefreshListView refreshList;
	private ListView listView;
	private MessageAdapter adapter;
	private MessageService messageService;
	private TitleBar titleBar;
	
	/**
	 * Expects an adapter index, not a ListView position. Types 0 and 1 open ReplyActivity; other
	 * types open MessageDetailActivity with the sender's id, name and avatar. Both use request
	 * code 100, so a refresh runs on return.
	 */
	void openMessage(int position){
		MessageInfo messageInfo = adapter.getMessageInfo(position);
		if(messageInfo.getType()==0||messageInfo.getType()==1){
			Intent intent = new Intent(this,ReplyActivity.class);
			startActivityForResult(intent, 100);
		}else{
			UserInfo user = UserManager.getInstance().getUser();
			// With no logged-in user the click does nothing.
			if(user == null){
				return;
			}
			Intent intent = new Intent(this,MessageDetailActivity.class);
			intent.putExtra("left_user_id", messageInfo.getFromUserId());
			intent.putExtra("left_user_name",messageInfo.getName());
			intent.putExtra("left_user_icon",messageInfo.getIconUrl());
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivityForResult(intent, 100);
		}
	}
	
	/**
	 * Adds display data to the server batch and stores it. Type 0 becomes the system entry (sender
	 * -1) and type 1 the site entry (sender -2). If there is a system entry but no site entry, an
	 * empty site entry is inserted at index 1, which is valid because a system entry means the
	 * list has at least one element. The caller's list is changed in place.
	 */
	void saveMessages(List list){
		if(list==null||list.size()==0){
			return;
		}
		UserInfo user = UserManager.getInstance().getUser();
		if(user == null){
			return;
		}
		MessageInfo messageInfo1 = null;
		MessageInfo messageInfo2 = null;
		for(Object o : list){
			MessageInfo item = (MessageInfo)o;
			if(item.getType()==0){
				item.setFromUserId(-1);
				item.setIconId(R.drawable.message_icon_system);
				item.setName(getString(R.string.message_system));
				messageInfo1 = item;
			}else if(item.getType()==1){
				item.setFromUserId(-2);
				item.setIconId(R.drawable.message_icon_website);
				item.setName(getString(R.string.message_website));
				messageInfo2 = item;
			}
		}
		// Only the last type 0 and type 1 items seen are kept in these variables, but every
		// matching item was already tagged in the loop.
		if(messageInfo2==null&&messageInfo1!=null){
			MessageInfo website = new MessageInfo();
			website.setFromUserId(-2);
			website.setUserId(user.getUserId());
			website.setIconId(R.drawable.message_icon_website);
			website.setName(getString(R.string.message_website));
			website.setType(1);
			list.add(1,website);
		}
		EooDB.getInstance().insertMessages(list);
	}
	
	private void initListView(){
		listView = refreshList.getRefreshableView();
		// Divider height 0 hides the drawable's own dividers.
		listView.setDivider(getResources().getDrawable(R.color.ui_divider));
		listView.setDividerHeight(0);
		// The empty header takes ListView position 0 and moves every row down by one, which
		// MessageItemClickListener corrects by subtracting 1.
		listView.addHeaderView(new View(this));
		listView.setHeaderDividersEnabled(true);
		listView.setFooterDividersEnabled(true);
		adapter = new MessageAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new MessageItemClickListener(this));
	}
	
	/**
	 * Reads the user's stored messages, takes the first type 0 and first type 1 out of the list,
	 * and puts them back at the top. Example: [chat A, site, chat B, system] becomes [system,
	 * site, chat A, chat B]. With no system entry the site entry goes to index 0.
	 */
	final void loadMessages(){
		UserInfo user = UserManager.getInstance().getUser();
		if(user==null){
			return;
		}
		List list = EooDB.getInstance().queryMessages(user.getUserId());
		MessageInfo systemInfo = null;
		MessageInfo websiteInfo = null;
		// Uses the iterator's remove so items can be removed during the scan; it stops once both
		// are found, so later duplicates stay where they are.
		for(Iterator it = list.iterator();it.hasNext();){
			MessageInfo item = (MessageInfo)it.next();
			if(item.getType()==0){
				systemInfo = item;
				it.remove();
			}else if(item.getType()==1){
				websiteInfo = item;
				it.remove();
			}
			if(systemInfo!=null&&websiteInfo!=null){
				break;
			}
		}
		if(websiteInfo!=null)
			list.add(0,websiteInfo);
		if(systemInfo!=null)
			list.add(0, systemInfo);
		adapter.setMessages(list);
		adapter.notifyDataSetChanged();
	}
	
	private void initRefresh(){
		refreshList.setPullLoadEnabled(false);
		refreshList.setScrollLoadEnabled(false);
		refreshList.setOnRefreshListener(new MessageRefreshListener(this));
	}
	
	private void initTitleBar() {
		titleBar = (TitleBar)findViewById(R.id.title_bar);
		titleBar.setTitle("消息中心");
		titleBar.showIconImage();
		titleBar.setOnLeftClickListener(new MessageBackListener(this));
	}
	
	/**
	 * Asynchronous: the result arrives later through MessageQueryCallback.
	 */
	final void refreshMessages(){
		DataCallback callback = new MessageQueryCallback(this);
		messageService.fetchNewMessageCount(callback);
	}
	
	/**
	 * 消息更新
	 */
	@Override
	public void onResult(Object obj) {
		refreshMessages();
	}
	
	/**
	 * Only request code 100, used by openMessage, triggers a refresh.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(requestCode==100){
			refreshMessages();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_center);
		initTitleBar();
		// The Handler is created here during onCreate, so it posts to the main thread;
		// MessageCountCallback uses it to send results back.
		messageService = new MessageService(new Handler());
		refreshList = (PullToRefreshListView)findViewById(R.id.message_list_view);
		initRefresh();
		initListView();
		// Local data is shown first so the list is filled while the server request runs.
		loadMessages();
		refreshMessages();
		JokePushReceiver.registerListener(this);
		JokePushReceiver.registerReplyListener(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		JokePushReceiver.unregisterListener(this);
		JokePushReceiver.unregisterReplyListener(this);
	}
}
