/*
 * Robolectric tests of the message center and the one-to-one chat between user 3, who is logged
 * in, and user 4, checking the chat screen against what the chat server returns through Stub.get.
 * Before each test, setUp logs in as user 3, tops the conversation up to 35 messages and marks
 * them read. The helpers open the chat from the message center, reach the adapter behind the
 * pull-to-refresh list's header wrapper, and open the long-press menu on a row. Offline cases set
 * http.proxyPort to 1, and online() restores it after every test, even a failed one.
 */
package com.ralmelin.eoojoke.messages;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.ralmelin.eoojoke.R;
import com.ralmelin.eoojoke.content.message.center.MessageAdapter;
import com.ralmelin.eoojoke.content.message.center.MessageCenterActivity;
import com.ralmelin.eoojoke.content.message.detail.MessageDetailActivity;
import com.ralmelin.eoojoke.content.message.detail.MessageListAdapter;
import com.ralmelin.eoojoke.content.user.UserDetailActivity;
import com.ralmelin.eoojoke.testutil.Idle;
import com.ralmelin.eoojoke.testutil.Session;
import com.ralmelin.eoojoke.testutil.Stub;
import com.ralmelin.eoolib.pulltorefresh.PullToRefreshListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Users 3 and 4 chat only here: 35 messages, 3's read by 4. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
	private static final String PORT = System.getProperty("http.proxyPort");
	private static final String CHAT = "http://chat-server.example/";

	@Before
	public void setUp() throws Exception {
		Session.loginAs(3);
		// The list starts with "0", so the query is never empty and needs no leading-comma check.
		// Two new messages give, for example, "0,101,102".
		StringBuilder ids = new StringBuilder("0");
		// Counting from the current length means a rerun only adds what is missing. Even i goes
		// from 3 to 4 and odd i from 4 to 3, so m0 is 3's and m1 is 4's.
		for (int i = chats().length(); i < 35; i++) {
			String sent = Stub.get(CHAT + "addMessage?fromUserId=" + (3 + i % 2) + "&toUserId=" + (4 - i % 2) + "&content=m" + i);
			ids.append(',').append(new JSONObject(sent).getJSONObject("Data").getLong("id"));
		}
		Stub.get(CHAT + "updateMessageState?userId=4&messageIds=" + ids);
	}

	@After
	public void online() {
		System.setProperty("http.proxyPort", PORT);
	}

	// Job 27: latest 30, marked read on the server, send, delete own, copy, open the user.
	@Test
	public void chatLatestSendDeleteCopyUser() throws Exception {
		MessageDetailActivity chat = openChatWith4();
		MessageListAdapter adapter = adapterOf(chat);
		// The screen shows the latest 30 of 35, so its last row, 29, must be the conversation's
		// newest message, index 34.
		assertEquals(chats().getJSONObject(34).getLong("id"), adapter.getMessage(29).getId());
		// Opening the chat must mark the shown messages to user 3 as read on the server, so none
		// from the first shown id onward stay unread.
		assertTrue(Idle.until(() -> unreadFrom(adapter.getMessage(0).getId()) == 0));

		((EditText) chat.findViewById(R.id.chat_input)).setText("你好 Tom");
		chat.findViewById(R.id.chat_send_text).performClick();
		assertTrue(Idle.until(() -> "你好 Tom".equals(adapter.getMessage(adapter.getCount() - 1).getContent())));
		// A sent message must also clear the input box.
		assertEquals("", ((EditText) chat.findViewById(R.id.chat_input)).getText().toString());
		menu(chat, adapter.getCount() - 1, R.id.del);
		// Deleting user 3's own new message brings the list back to 30 and removes it from the
		// server.
		assertTrue(Idle.until(() -> adapter.getCount() == 30 && !chats().toString().contains("你好 Tom")));

		// Senders alternate, so the newest message is 4's or the one before it is.
		int theirs = adapter.getMessage(29).getFromUserId() == 4 ? 29 : 28;
		menu(chat, theirs, R.id.copy);
		ClipboardManager clip = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(adapter.getMessage(theirs).getContent(), clip.getText().toString());
		menu(chat, theirs, R.id.toUser);
		Intent user = shadowOf(chat).getNextStartedActivity();
		assertEquals(UserDetailActivity.class.getName(), user.getComponent().getClassName());
		assertEquals(4L, user.getLongExtra("user_id", 0));
		menu(chat, theirs, R.id.del);
		// Deleting a message from the other user is refused with a toast.
		assertEquals("无法删除该条消息!", ShadowToast.getTextOfLatestToast());
	}

	// Job 27: pull down takes older ones from the server, then (reopened) from the local store first.
	@Test
	public void pullDownOlderFromServerThenLocal() throws Exception {
		MessageDetailActivity chat = openChatWith4();
		MessageListAdapter adapter = adapterOf(chat);
		pull(chat).doPullRefreshing(true, 0);
		// One pull loads the 5 older messages, so the list reaches all 35, with the oldest first.
		assertTrue(Idle.until(() -> adapter.getCount() == 35));
		assertEquals(chats().getJSONObject(0).getLong("id"), adapter.getMessage(0).getId());

		MessageDetailActivity again = Robolectric.buildActivity(MessageDetailActivity.class, chat.getIntent()).setup().get();
		MessageListAdapter local = adapterOf(again);
		// The reopened screen has 30 rows as soon as it is built, without waiting. Each row must
		// be 4's or already marked read.
		assertEquals(30, local.getCount());
		for (int i = 0; i < 30; i++) {
			assertTrue(local.getMessage(i).getFromUserId() == 4 || local.getMessage(i).isReaded());
		}
		// Offline, the next pull can only be served from the local store, and it must still reach
		// the same oldest message.
		System.setProperty("http.proxyPort", "1");
		pull(again).doPullRefreshing(true, 0);
		assertTrue(Idle.until(() -> local.getCount() == 35));
		assertEquals(adapter.getMessage(0).getId(), local.getMessage(0).getId());
	}

	// Job 27 error paths: empty text, a send in progress, a failed send, no network on open.
	@Test
	public void chatErrorPaths() throws Exception {
		MessageDetailActivity chat = openChatWith4();
		// The input is still empty, so sending is refused with a toast.
		chat.findViewById(R.id.chat_send_text).performClick();
		assertEquals("请再多输入你个字吧？", ShadowToast.getTextOfLatestToast());
		System.setProperty("http.proxyPort", "1");
		((EditText) chat.findViewById(R.id.chat_input)).setText("发不出去");
		chat.findViewById(R.id.chat_send_text).performClick();
		// The second click comes while the first send is still running and must get the
		// in-progress toast.
		chat.findViewById(R.id.chat_send_text).performClick();
		assertEquals("消息正在发送...", ShadowToast.getTextOfLatestToast());
		assertTrue(Idle.until(() -> "发送失败！".equals(ShadowToast.getTextOfLatestToast())));
		// A chat screen opened offline must report the network problem.
		Robolectric.buildActivity(MessageDetailActivity.class, chat.getIntent()).setup();
		assertTrue(Idle.until(() -> "请检查网络是否正常".equals(ShadowToast.getTextOfLatestToast())));
	}

	private static MessageDetailActivity openChatWith4() throws Exception {
		MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
		ListView list = ((PullToRefreshListView) centre.findViewById(R.id.message_list_view)).getRefreshableView();
		MessageAdapter rows = (MessageAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		// Waits for the message center's list to load before searching it for a row from user 4.
		assertTrue(Idle.until(() -> rows.getCount() > 2));
		int row = 0;
		while (rows.getMessageInfo(row).getFromUserId() != 4) row++;
		// performItemClick takes a list position, which counts the header view, so the adapter row
		// is shifted by one.
		list.performItemClick(null, row + 1, 0);
		Intent next = shadowOf(centre).getNextStartedActivity();
		MessageDetailActivity chat = Robolectric.buildActivity(MessageDetailActivity.class, next).setup().get();
		// 30 is the size of the first page of latest messages.
		assertTrue(Idle.until(() -> adapterOf(chat).getCount() == 30));
		return chat;
	}

	private static PullToRefreshListView pull(MessageDetailActivity chat) {
		return (PullToRefreshListView) chat.findViewById(R.id.chat_list);
	}

	private static MessageListAdapter adapterOf(MessageDetailActivity chat) {
		return (MessageListAdapter) ((HeaderViewListAdapter) pull(chat).getRefreshableView().getAdapter()).getWrappedAdapter();
	}

	private static void menu(MessageDetailActivity chat, int position, int item) {
		ListView list = pull(chat).getRefreshableView();
		// getView with no view to reuse builds a fresh row. Long-pressing its container opens the
		// menu dialog read below.
		list.getAdapter().getView(position, null, list).findViewById(R.id.container).performLongClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(item).performClick();
	}

	private static JSONArray chats() throws Exception {
		// Asks for the whole conversation in one page of up to 99. The tests treat index 0 as the
		// oldest message and index 34 as the newest.
		return new JSONObject(Stub.get(CHAT + "getMessages?fromUserId=4&toUserId=3&messageId=0&messageType=2&pageSize=99"))
				.getJSONArray("Data");
	}

	private static int unreadFrom(long id) throws Exception {
		String shown = Stub.get(CHAT + "getMessages?fromUserId=4&toUserId=3&messageType=1&pageSize=99&messageId=" + (id - 1));
		// Counts messages to user 3 whose readed flag is false by matching the raw JSON text.
		// split returns one more piece than there are matches, so two matches give three pieces
		// and a count of 2.
		return shown.split("\"toUserId\":3,[^}]*\"readed\":false").length - 1;
	}
}
