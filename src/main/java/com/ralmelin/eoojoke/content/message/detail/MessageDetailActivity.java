/*
 * Screen for a one-to-one conversation with the user whose id, name and avatar arrive as intent
 * extras. On create it fills the list from the local database and then asks the server for
 * anything newer. loadOlderLocalMessages pages in older history from the database first and falls
 * back to the server. Server replies and push events come back through small callback classes that
 * call replaceMessages or prependMessages, which mark unread items read, store them in EooDB and
 * update the shared adapter. A long press opens MessageActionDialog, whose choice leads to
 * deleteMessage, copyToClipboard or the sender's profile.
 */
package com.ralmelin.eoojoke.content.message.detail;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ralmelin.eoojoke.R;
import com.ralmelin.eoojoke.base.BaseActivity;
import com.ralmelin.eoojoke.common.base.PushEventListener;
import com.ralmelin.eoojoke.common.view.TitleBar;
import com.ralmelin.eoojoke.content.session.UserInfo;
import com.ralmelin.eoojoke.content.session.UserManager;
import com.ralmelin.eoojoke.content.model.ChatInfo;
import com.ralmelin.eoojoke.content.user.UserDetailActivity;
import com.ralmelin.eoojoke.content.util.AvatarDisplayOptions;
import com.ralmelin.eoojoke.db.EooDB;
import com.ralmelin.eoojoke.push.JokePushReceiver;
import com.ralmelin.eoojoke.push.model.PushMessage;
import com.ralmelin.eoolib.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class MessageDetailActivity extends BaseActivity implements
		View.OnClickListener, PushEventListener, ChatItemListener {

	/**
	 * These fields are package-visible because the callback and listener classes in this package
	 * read them directly.
	 */
	PullToRefreshListView refreshListView;
	ListView listView;
	TitleBar titleBar;
	private TextView sendButton;
	EditText inputEdit;

	MessageListAdapter adapter;
	private long leftUserId;
	private String leftUserName;
	private String leftUserIcon;

	private MessageApi api;

	final void copyToClipboard(String content) {
		ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		cmb.setText(content);
	}

	/**
	 * Only the author may delete: the request goes out only when the logged-in user sent the
	 * message, and the loading indicator stays up until DeleteMessageCallback responds.
	 */
	void deleteMessage(ChatInfo chatInfo) {
		UserInfo user = UserManager.getInstance().getUser();
		if (user != null && user.getId() == chatInfo.getFromUserId()) {
			titleBar.showLoading();
			api.deleteMessage(chatInfo.getId(), chatInfo.getFromUserId(),
					chatInfo.getToUserId(), new DeleteMessageCallback(this,
							chatInfo));
		} else {
			showToast("无法删除该条消息!");
		}
	}

	/**
	 * 替换消息列表
	 */
	void replaceMessages(List data) {
		if (data == null || data.size() == 0)
			return;
		markAsRead(data);
		// A reply of 30 or more messages makes the database and the adapter start over from that
		// page; a smaller reply, e.g. 12 messages, is simply appended after the existing ones.
		if (data.size() >= 30) {
			EooDB.getInstance().deleteAllChats();
			adapter.clear();
		}
		EooDB.getInstance().insertChats(data);
		adapter.addMessages(data);
		adapter.notifyDataSetChanged();
		listView.setSelection(adapter.getCount() - 1);
	}

	void prependMessages(List data) {
		if (data == null || data.size() == 0)
			return;
		markAsRead(data);
		EooDB.getInstance().insertChats(data);
		adapter.prependMessages(data);
		adapter.notifyDataSetChanged();
		// The selection lands on the last newly prepended item, e.g. 30 older messages above 20
		// existing ones selects position 29; if the list was empty before, no selection is made.
		if (adapter.getCount() > data.size()) {
			listView.setSelection(data.size() - 1);
		}
	}

	private void sendMessage(String content) {
		// The loading indicator serves as an in-flight flag, so a second send is refused until
		// SendMessageCallback hides it, and also while a delete is pending.
		if (titleBar.isLoading()) {
			showToast("消息正在发送...");
			return;
		}
		titleBar.showLoading();
		api.sendMessage(leftUserId, content, new SendMessageCallback(this));
	}

	private void initListView() {
		listView = refreshListView.getRefreshableView();
		listView.setDivider(getResources().getDrawable(
				R.color.transparent));
		listView.setDividerHeight(0);
		listView.setCacheColorHint(getResources().getColor(
				R.color.transparent));
		listView.setSelector(getResources().getDrawable(R.drawable.responseble_bg));
		// TRANSCRIPT_MODE_NORMAL scrolls to newly added bottom items only when the list is already
		// at the bottom.
		listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
		adapter = new MessageListAdapter(this);
		adapter.setListener(this);
		// Without a logged-in user the right side gets id 0 and no avatar URL.
		UserInfo user = UserManager.getInstance().getUser();
		if (user != null) {
			adapter.setUsers(leftUserId, user.getId(), leftUserIcon,
					user.getAvatar());
		} else {
			adapter.setUsers(leftUserId, 0, leftUserIcon, null);
		}
		listView.setAdapter(adapter);
	}

	private void initRefresh() {
		refreshListView.setPullLoadEnabled(false);
		refreshListView.setScrollLoadEnabled(false);
		refreshListView.setOnRefreshListener(new PullRefreshListener(this));
	}

	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(R.id.titleBar);
		titleBar.setTitle("消息对话");
		titleBar.showBackButton();
		titleBar.setOnLeftClickListener(new BackClickListener(this));
	}

	private void initInput() {
		inputEdit.setOnClickListener(new ScrollToBottomClickListener(this));
		inputEdit.setOnFocusChangeListener(new ScrollToBottomFocusListener(this));
	}

	/**
	 * 获取本地最新消息
	 */
	private void loadLocalMessages() {
		UserInfo user = UserManager.getInstance().getUser();
		if (user != null) {
			// Passes 30, the same page size the server requests use.
			List l = EooDB.getInstance().queryNewChats(leftUserId,
					user.getId(), 30);
			markAsRead(l);
			adapter.prependMessages(l);
			adapter.notifyDataSetChanged();
			if (adapter.getCount() > 0) {
				listView.setSelection(adapter.getCount() - 1);
			}
		}
	}

	/**
	 * 获取本地旧的消息
	 */
	final void loadOlderLocalMessages() {
		UserInfo user = UserManager.getInstance().getUser();
		if (user == null) {
			refreshListView.onPullDownRefreshComplete();
			return;
		}
		// Older messages are looked up relative to the top item's id, so an empty list gives
		// nothing to page from.
		if (adapter.getCount() == 0) {
			refreshListView.onPullDownRefreshComplete();
			return;
		}
		List l = EooDB.getInstance().queryOldChats(leftUserId, user.getId(),
				adapter.getMessage(0).getId(), 30);
		if (l != null && l.size() > 0) {
			markAsRead(l);
			// These rows came from EooDB, so they skip insertChats; the refresh closes now and
			// LoadedMessagesRunnable adds them 150 ms later on the handler.
			refreshListView.onPullDownRefreshComplete();
			handler.postDelayed(new LoadedMessagesRunnable(this, l), 150);
			return;
		}
		// Nothing older is stored locally, so the server is asked instead, and
		// OlderMessagesCallback ends the refresh when it replies.
		fetchOlderMessages();
	}

	private void onSendClick() {
		String content = inputEdit.getText().toString();
		if (TextUtils.isEmpty(content)) {
			showToast("请再多输入你个字吧？");
			return;
		}
		sendMessage(content);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.chat_send_text) {
			onSendClick();
		}
	}

	/**
	 * 获取最新消息
	 */
	final void loadLatestMessages() {
		// An empty list sends mode 2 with id 0; otherwise mode 1 with the bottom message's id,
		// e.g. a bottom id of 415 gives messageId=415&messageType=1.
		int queryMode = 2;
		long queryId = 0;
		if (adapter.getCount() > 0) {
			ChatInfo info = adapter.getMessage(adapter.getCount() - 1);
			queryId = info.getId();
			queryMode = 1;
		}
		api.getMessages(leftUserId, queryId, queryMode,
				30, new LatestMessagesCallback(this));
	}

	/**
	 * 获取旧的消息
	 */
	private void fetchOlderMessages() {
		if (adapter.getCount() <= 0) {
			refreshListView.onPullDownRefreshComplete();
			return;
		}
		ChatInfo info = adapter.getMessage(0);
		// Mode 0 with the top item's id; the reply is prepended through OlderMessagesCallback.
		api.getMessages(leftUserId, info.getId(), 0,
				30, new OlderMessagesCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat);
		initTitleBar();

		api = new MessageApi(handler);
		// Registration is paired with unregisterListener in onDestroy, so push events reach only a
		// live screen.
		JokePushReceiver.registerListener(this);

		Intent it = getIntent();
		// Without the extra, the id is -1.
		leftUserId = it.getLongExtra("left_user_id", -1);
		leftUserName = it.getStringExtra("left_user_name");
		leftUserIcon = it.getStringExtra("left_user_icon");
		if (!TextUtils.isEmpty(leftUserName)) {
			titleBar.setTitle(leftUserName);
		}

		refreshListView = (PullToRefreshListView) findViewById(R.id.chat_list);
		sendButton = (TextView) findViewById(R.id.chat_send_text);
		inputEdit = (EditText) findViewById(R.id.chat_input);
		sendButton.setOnClickListener(MessageDetailActivity.this);
		// These must run after the views are looked up, and initListView must run before the loads
		// because they use adapter and listView.
		initRefresh();
		initListView();
		initInput();

		// Local messages go in first, so loadLatestMessages queries in mode 1 from the newest
		// stored id instead of mode 2.
		loadLocalMessages();
		loadLatestMessages();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		JokePushReceiver.unregisterListener(this);
	}

	@Override
	public void onMessageLongClick(ChatInfo chatInfo) {
		AvatarDisplayOptions.vibrate(MessageDetailActivity.this, 50);
		MessageActionDialog dialog = new MessageActionDialog(this);
		dialog.setListener(new MessageMenuListener(this, chatInfo));
		dialog.show();
	}

	@Override
	public void onAvatarClick(ChatInfo chatInfo) {
		UserDetailActivity.start(this, chatInfo.getFromUserId());
	}

	@Override
	public void onResult(Object tag) {
		if (tag instanceof PushMessage) {
			long userId = ((PushMessage) tag).getFromUserId();
			// Only a push from this conversation's partner triggers a fetch.
			if (userId == leftUserId) {
				loadLatestMessages();
			}
		} else {
			System.out.println("MessageDetailActivity Unknown tag: " + tag);
		}
	}

	/**
	 * Collects the ids of unread messages and sends them to the server, with PrintResultCallback
	 * receiving the reply.
	 */
	public void markAsRead(List messages) {
		if (messages == null || messages.size() == 0)
			return;
		List messageIds = new ArrayList();
		for (ChatInfo chatInfo : (List<ChatInfo>) messages) {
			if (!chatInfo.isReaded()) {
				messageIds.add(chatInfo.getId());
			}
		}
		api.markAsRead(messageIds, new PrintResultCallback(this));
	}

}
