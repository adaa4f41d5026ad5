/*
 * Drives the message centre through Robolectric against a live test server. It checks that each
 * row's unread badge matches the server's getNewMessageNum count, and that the count drops to zero
 * once that chat or the replies screen has been opened. Network failure is simulated by setting
 * the http.proxyPort system property to port 1, and the @After method puts it back. List positions
 * are adapter indexes plus one, because the list view puts a header in front of the wrapped
 * MessageAdapter.
 */
package com.ralmelin.eoojoke.messages;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ralmelin.eoojoke.MainActivity2;
import com.ralmelin.eoojoke.R;
import com.ralmelin.eoojoke.content.message.center.MessageAdapter;
import com.ralmelin.eoojoke.content.message.center.MessageCenterActivity;
import com.ralmelin.eoojoke.content.message.detail.MessageDetailActivity;
import com.ralmelin.eoojoke.content.message.reply.ReplyActivity;
import com.ralmelin.eoojoke.testutil.Idle;
import com.ralmelin.eoojoke.testutil.Session;
import com.ralmelin.eoojoke.testutil.Stub;
import com.ralmelin.eoolib.pulltorefresh.PullToRefreshListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {
	/**
	 * Read once when the class loads, so the environment's proxy port can be restored after a test
	 * switches to the dead port 1.
	 */
	private static final String PORT = System.getProperty("http.proxyPort");

	@After
	public void online() {
		System.setProperty("http.proxyPort", PORT);
	}

	// Job 26: menu -> centre with the server's counts (stored, shown), opens replies / a chat, counts drop.
	@Test
	public void centreShowsCountsOpensAndCountsDrop() throws Exception {
		Session.loginAs(1);
		// Seeds an unread message from user 3 to user 1, so user 3's count is above zero before
		// the centre loads.
		Stub.get("http://chat-server.example/addMessage?fromUserId=3&toUserId=1&content=hi");
		MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
		main.findViewById(R.id.title_message).performClick();
		Intent next = started(main, MessageCenterActivity.class);
		MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class, next).setup().get();
		ListView list = listOf(centre);
		MessageAdapter adapter = (MessageAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		// row() is evaluated first, so shownCount is only asked about user 3's row once that row
		// exists past the first two adapter rows.
		assertTrue(Idle.until(() -> row(adapter, 3) > 1 && shownCount(list, row(adapter, 3)) == serverCount(3)));
		// List position 1 is wrapped row 0, whose badge is system_tips and whose count is the
		// server's type-0 entry.
		assertEquals("系统消息", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.message_name)).getText());
		assertEquals(serverCount(0), shownCount(list, 0));
		assertEquals(serverCount(2), shownCount(list, row(adapter, 2)));
		assertTrue(serverCount(3) > 0);

		list.performItemClick(null, row(adapter, 3) + 1, 0);
		Intent chat = started(centre, MessageDetailActivity.class);
		assertEquals(3L, chat.getLongExtra("left_user_id", 0));
		// Building the chat screen alone is expected to bring user 3's server count to zero.
		Robolectric.buildActivity(MessageDetailActivity.class, chat).setup();
		assertTrue(Idle.until(() -> serverCount(3) == 0));

		list.performItemClick(null, 1, 0);
		Intent replies = started(centre, ReplyActivity.class);
		Robolectric.buildActivity(ReplyActivity.class, replies).setup();
		assertTrue(Idle.until(() -> serverCount(0) == 0));

		// Even a RESULT_CANCELED result is expected to make the centre reload, clearing both
		// badges.
		shadowOf(centre).receiveResult(replies, Activity.RESULT_CANCELED, null);
		assertTrue(Idle.until(() -> shownCount(list, 0) == 0 && shownCount(list, row(adapter, 3)) == 0));
	}

	// Job 26 error paths: no network keeps the stored rows and toasts; signed out shows nothing.
	@Test
	public void centreOfflineAndSignedOut() throws Exception {
		Session.loginAs(1);
		ListView list = listOf(Robolectric.buildActivity(MessageCenterActivity.class).setup().get());
		assertTrue(Idle.until(() -> list.getAdapter().getCount() >= 6));
		int rows = list.getAdapter().getCount();
		// Port 1 makes the second centre's request fail, so it must show the rows stored by the
		// first load.
		System.setProperty("http.proxyPort", "1");
		ListView again = listOf(Robolectric.buildActivity(MessageCenterActivity.class).setup().get());
		assertTrue(Idle.until(() -> "请检查网络是否正常".equals(ShadowToast.getTextOfLatestToast())));
		assertEquals(rows, again.getAdapter().getCount());
		online();
		Session.reset();
		ListView out = listOf(Robolectric.buildActivity(MessageCenterActivity.class).setup().get());
		assertTrue(Idle.until(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast())));
		// The wrapped adapter is checked because the header keeps the list adapter's own count
		// above zero.
		assertEquals(0, ((HeaderViewListAdapter) out.getAdapter()).getWrappedAdapter().getCount());
	}

	private static ListView listOf(MessageCenterActivity centre) {
		return ((PullToRefreshListView) centre.findViewById(R.id.message_list_view)).getRefreshableView();
	}

	/**
	 * Returns the number of the server entry for partner: partner 0 selects the type-0 entry, any
	 * other value is matched against fromUserId; -1 when nothing fits.
	 */
	private static int serverCount(long partner) throws Exception {
		JSONArray data = new JSONObject(Stub.get("http://server.example/getNewMessageNum?userId=1")).getJSONArray("Data");
		for (int i = 0; i < data.length(); i++) {
			JSONObject o = data.getJSONObject(i);
			if (o.getInt("type") == 0 ? partner == 0 : o.getLong("fromUserId") == partner) return o.getInt("number");
		}
		return -1;
	}

	/**
	 * Adapter index of the type-2 row from partner, or -1.
	 */
	private static int row(MessageAdapter adapter, long partner) {
		for (int i = 0; i < adapter.getCount(); i++) {
			if (adapter.getMessageInfo(i).getType() == 2 && adapter.getMessageInfo(i).getFromUserId() == partner) return i;
		}
		return -1;
	}

	/**
	 * Reads a badge by wrapped index (hence +1 for the header): row 0 uses system_tips, others
	 * tips, and a hidden badge counts as 0.
	 */
	private static int shownCount(ListView list, int row) {
		View tips = list.getAdapter().getView(row + 1, null, list).findViewById(row == 0 ? R.id.system_tips : R.id.tips);
		TextView number = (TextView) tips.findViewById(R.id.tv_tips_number);
		return tips.getVisibility() == View.VISIBLE ? Integer.parseInt(number.getText().toString()) : 0;
	}

	/**
	 * Pops the next activity started from the given one and asserts its class before returning the
	 * intent.
	 */
	private static Intent started(Activity from, Class<?> to) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(to.getName(), next.getComponent().getClassName());
		return next;
	}
}
