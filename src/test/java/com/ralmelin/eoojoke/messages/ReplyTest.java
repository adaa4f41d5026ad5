/*
 * Checks the replies screen against a test server. setUp registers a fixed test user and signs it
 * in. If that user has no replies yet, setUp posts its comment on joke 23 and eleven answers from
 * user 3. The first test opens the screen from the message centre and expects ten rows. A scroll
 * to the end then loads the eleventh while the server's unread count falls to zero, and the test
 * walks the three entries of a row's "more" dialog. The other tests cover a failing network,
 * signed-out use, and a reply without a quoted comment.
 */
package com.ralmelin.eoojoke.messages;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ralmelin.eoojoke.R;
import com.ralmelin.eoojoke.content.comment.CommentActivity;
import com.ralmelin.eoojoke.content.detail.JokeDetailActivity;
import com.ralmelin.eoojoke.content.detail.model.CommentInfo;
import com.ralmelin.eoojoke.content.json.JsonParser;
import com.ralmelin.eoojoke.content.message.center.MessageCenterActivity;
import com.ralmelin.eoojoke.content.message.reply.ReplyActivity;
import com.ralmelin.eoojoke.content.message.reply.ReplyAdapter;
import com.ralmelin.eoojoke.content.picture.model.PicInfo;
import com.ralmelin.eoojoke.content.session.UserManager;
import com.ralmelin.eoojoke.content.user.UserDetailActivity;
import com.ralmelin.eoojoke.testutil.Idle;
import com.ralmelin.eoojoke.testutil.Session;
import com.ralmelin.eoojoke.testutil.Stub;
import com.ralmelin.eoolib.pulltorefresh.PullToRefreshListView;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Our own user gets 11 replies (user 3 answering its comment on joke 23): two pages. */
@RunWith(RobolectricTestRunner.class)
public class ReplyTest {
	/**
	 * Saved so tests that switch to the dead port 1 can restore the environment's proxy port.
	 */
	private static final String PORT = System.getProperty("http.proxyPort");
	private static final String API = "http://api.example/";
	/**
	 * Static because the static helpers read it; every setUp assigns it from the register reply.
	 */
	private static long me;

	@Before
	public void setUp() throws Exception {
		String user = URLEncoder.encode("{\"userId\":\"messages-replies\",\"channel\":1,\"name\":\"回复测试\"}", "UTF-8");
		me = new JSONObject(Stub.get(API + "register?data=" + user)).getLong("id");
		Session.loginAs(me);
		// replies() returns JSON array text, so a length above 2 means more than an empty array;
		// then seeding is skipped and reruns add no further replies.
		if (replies().length() > 2) return;
		// The new comment's id comes back under "Data" and becomes the replyCommentId of each of
		// the eleven answers.
		long mine = new JSONObject(Stub.get(API + "sendComment?jokeId=23&jokeType=2&content=mine&userId=" + me)).getLong("Data");
		for (int i = 0; i < 11; i++) {
			Stub.get(API + "sendComment?userId=3&jokeId=23&jokeType=2&content=r" + i + "&replyCommentId=" + mine);
		}
	}

	@After
	public void online() {
		System.setProperty("http.proxyPort", PORT);
	}

	// Job 28: from the centre, paged list, marked read, badge, "more": reply, open the joke, open the user.
	@Test
	public void repliesPagedReadAndMenu() throws Exception {
		MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
		ListView rows = ((PullToRefreshListView) centre.findViewById(R.id.message_list_view)).getRefreshableView();
		assertTrue(Idle.until(() -> rows.getAdapter().getCount() > 2));
		// List position 1 is the centre's first wrapped row, which opens ReplyActivity.
		rows.performItemClick(null, 1, 0);
		Intent next = started(centre, ReplyActivity.class);
		ReplyActivity replies = Robolectric.buildActivity(ReplyActivity.class, next).setup().get();
		ListView list = listOf(replies);
		ReplyAdapter adapter = adapterOf(replies);
		// One page holds ten replies; opening it should mark them read at the server, leaving at
		// most the eleventh unread.
		assertTrue(Idle.until(() -> adapter.getCount() == 10 && unread() <= 1));
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("吃瓜群众", ((TextView) row.findViewById(R.id.name)).getText());
		assertEquals("mine", ((TextView) row.findViewById(R.id.quote_content)).getText().toString());
		// Clicking the row must hide its unread badge the next time it is drawn.
		list.performItemClick(null, 1, 0);
		assertEquals(View.GONE, list.getAdapter().getView(1, null, list).findViewById(R.id.unread_badge).getVisibility());

		// Moves near the end, then calls the list's private mOnScrollListener with
		// SCROLL_STATE_IDLE directly to trigger the second page.
		list.setSelection(list.getCount() - 2);
		Idle.run(100);
		AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(list, "mOnScrollListener");
		scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		// The second page brings the eleventh reply, and the server then has no unread reply left.
		assertTrue(Idle.until(() -> adapter.getCount() == 11 && unread() == 0));

		menu(replies, R.id.penetration_item);
		Intent reply = started(replies, CommentActivity.class);
		assertEquals(23L, reply.getLongExtra("joke_id", 0));
		// The comment handed to CommentActivity must be the first reply's own comment.
		assertEquals(adapter.getReplyAt(0).getComment().getCommentId(), ((CommentInfo) reply.getParcelableExtra("comment")).getCommentId());
		menu(replies, R.id.lode_stone_item);
		// JokeDetailActivity is started after an asynchronous step, so the test waits for it
		// before popping.
		assertTrue(Idle.until(() -> shadowOf(replies).peekNextStartedActivity() != null));
		Intent joke = started(replies, JokeDetailActivity.class);
		// The PicInfo index carries the joke id, 23.
		assertEquals(23, ((PicInfo) joke.getParcelableExtra("data")).getIndex());
		menu(replies, R.id.select_clear_item);
		Intent user = started(replies, UserDetailActivity.class);
		assertEquals(3L, user.getLongExtra("user_id", 0));
	}

	// Job 28 error paths: no network (list and joke), signed out (the user entry).
	@Test
	public void repliesErrorPaths() throws Exception {
		System.setProperty("http.proxyPort", "1");
		// Built with no intent while offline, so the first load fails and the adapter stays empty.
		ReplyActivity offline = Robolectric.buildActivity(ReplyActivity.class).setup().get();
		assertTrue(Idle.until(() -> "请检查网络是否正常".equals(ShadowToast.getTextOfLatestToast())));
		assertEquals(0, adapterOf(offline).getCount());
		online();
		ReplyActivity replies = Robolectric.buildActivity(ReplyActivity.class).setup().get();
		assertTrue(Idle.until(() -> adapterOf(replies).getCount() == 10));
		System.setProperty("http.proxyPort", "1");
		// Cleared so the wait below cannot be satisfied by the toast left from the offline start.
		ShadowToast.reset();
		// The list is already loaded, so only the lode_stone_item request hits the dead port.
		menu(replies, R.id.lode_stone_item);
		assertTrue(Idle.until(() -> "请检查网络是否正常".equals(ShadowToast.getTextOfLatestToast())));
		online();
		// Signed out, the user entry refuses at once, so no wait is needed before reading the
		// toast.
		UserManager.getInstance().clear();
		menu(replies, R.id.select_clear_item);
		assertEquals("只有登录用户才能查看用户信息", ShadowToast.getTextOfLatestToast());
	}

	// Job 28: a reply with no quoted comment still lists, and a reused row shows no other reply's quote.
	@Test
	public void replyWithoutQuoteShowsNoQuote() throws Exception {
		JSONArray page = new JSONArray(replies());
		// Copies the first reply through its JSON text, so removing replyComment leaves the
		// original untouched.
		JSONObject bare = new JSONObject(page.getJSONObject(0).toString());
		bare.remove("replyComment");
		page.put(bare);
		ReplyAdapter adapter = new ReplyAdapter(RuntimeEnvironment.getApplication());
		adapter.addItems(JsonParser.parseReplies(page.toString()));
		View row = adapter.getView(0, null, null);
		assertEquals("mine", ((TextView) row.findViewById(R.id.quote_content)).getText().toString());
		// Reusing the first row as convertView checks that the adapter blanks quote fields it has
		// no value for.
		row = adapter.getView(adapter.getCount() - 1, row, null);
		assertEquals("", ((TextView) row.findViewById(R.id.quote_content)).getText().toString());
		assertEquals("", ((TextView) row.findViewById(R.id.quote_name)).getText().toString());
	}

	private static ListView listOf(ReplyActivity replies) {
		return ((PullToRefreshListView) replies.findViewById(R.id.pull_refresh_list)).getRefreshableView();
	}

	private static ReplyAdapter adapterOf(ReplyActivity replies) {
		return (ReplyAdapter) ((HeaderViewListAdapter) listOf(replies).getAdapter()).getWrappedAdapter();
	}

	/**
	 * Opens the "more" dialog of the first reply row, asserts it is showing, and clicks the given
	 * entry.
	 */
	private static void menu(ReplyActivity replies, int item) {
		ListView list = listOf(replies);
		list.getAdapter().getView(1, null, list).findViewById(R.id.more).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(item).performClick();
	}

	private static String replies() throws Exception {
		// A page size of 99 fetches every reply in one call, because the unread checks span both
		// screen pages.
		return Stub.get(API + "getReply?pageNum=0&pageSize=99&userId=" + me);
	}

	private static int unread() throws Exception {
		// Counts "readed":false by splitting: n matches give n+1 pieces, since text follows the
		// last match.
		return replies().split("\"readed\":false").length - 1;
	}

	/**
	 * Pops the next started activity, asserts its class and returns its intent.
	 */
	private static Intent started(Activity from, Class<?> to) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(to.getName(), next.getComponent().getClassName());
		return next;
	}
}
