/*
 * Exercises user profiles, profile settings, the followers list and user search through
 * Robolectric against a test server. Each check compares what the screens show with the server's
 * getUser, getFollowers and searchUser replies. Every test starts signed out with UserManager's
 * items cleared, and login() signs in and clears them again. Tests that change server state put it
 * back in a finally block or a closing call. Screens are chained by building the next activity
 * from the intent the previous one started, and results flow back through receiveResult.
 */
package com.ralmelin.eoojoke.profiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ralmelin.eoojoke.MainActivity2;
import com.ralmelin.eoojoke.R;
import com.ralmelin.eoojoke.content.followers.FollowerActivity;
import com.ralmelin.eoojoke.content.message.detail.MessageDetailActivity;
import com.ralmelin.eoojoke.content.search.SearchActivity;
import com.ralmelin.eoojoke.content.session.UserManager;
import com.ralmelin.eoojoke.content.user.InputActivity;
import com.ralmelin.eoojoke.content.user.UserDetailActivity;
import com.ralmelin.eoojoke.content.user.UserSettingsActivity;
import com.ralmelin.eoojoke.testutil.Idle;
import com.ralmelin.eoojoke.testutil.Session;
import com.ralmelin.eoojoke.testutil.Stub;
import com.ralmelin.eoojoke.testutil.Touch;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfilesTest {
	private static final String API = "http://api.example/";

	@Before
	public void setUp() throws Exception {
		Session.reset();
		// Drops cached items so a previous test's data is not shown.
		UserManager.getInstance().setItems(null);
	}

	@Test // job 17: another user's profile loads; follow/unfollow reach the server; message; back result
	public void otherProfileFollowsUnfollowsAndOpensChat() throws Exception {
		login(4);
		String port = System.getProperty("http.proxyPort");
		// With the proxy port dead, the profile of user 2 never loads.
		System.setProperty("http.proxyPort", "1");
		try {
			UserDetailActivity unloaded = Robolectric.buildActivity(UserDetailActivity.class,
					new Intent().putExtra("user_id", 2L)).setup().get();
			// send_message must start nothing while the profile data is missing.
			unloaded.findViewById(R.id.send_message).performClick();
			assertNull(shadowOf(unloaded).getNextStartedActivity());
		} finally {
			System.setProperty("http.proxyPort", port);
		}
		UserDetailActivity a = profile(2);
		// The server's current relation decides which way the loop starts toggling.
		boolean was = following(4, 2);
		assertEquals(label(was), text(a, R.id.follow_text));
		for (int i = 1; i <= 3; i++) { // follow, unfollow, follow (or the other way round)
			// want flips each pass: with was false the wanted states are true, false, true, so the
			// loop ends on the opposite of was.
			boolean want = (i % 2 == 1) != was;
			a.findViewById(R.id.view_button).performClick();
			assertTrue(Idle.until(() -> label(want).equals(text(a, R.id.follow_text))));
			assertEquals(want, following(4, 2));
		}
		a.findViewById(R.id.send_message).performClick();
		Intent chat = shadowOf(a).getNextStartedActivity();
		assertEquals(MessageDetailActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals(2L, chat.getLongExtra("left_user_id", -1));
		assertEquals(user(2).getString("name"), chat.getStringExtra("left_user_name"));
		a.onBackPressed();
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		assertEquals(2L, shadowOf(a).getResultIntent().getLongExtra("user_id", -1));
		// The result reports the final state, !was, because three toggles leave it flipped.
		assertEquals(!was, shadowOf(a).getResultIntent().getBooleanExtra("is_follower", was));
		// Undoes the net flip: if was is true the follow is re-added, otherwise it is removed
		// again.
		Stub.get(API + (was ? "addFollower" : "deleteFollower") + "?userId=4&followerId=2");
	}

	@Test // job 17/19 errors: logged out, a profile loads but follow, message and the followers list are refused
	public void loggedOutProfileRefusesFollowAndMessage() throws Exception {
		// Signed out, loggedInId() is -1, so profile() also waits for follow_layout to become
		// visible.
		UserDetailActivity a = profile(2);
		a.findViewById(R.id.view_button).performClick();
		assertTrue(Idle.until(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast())));
		assertEquals(label(false), text(a, R.id.follow_text));
		a.findViewById(R.id.send_message).performClick();
		assertEquals("只有登录用户才能发送私信", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(a).getNextStartedActivity());
		a.findViewById(R.id.fans_layout).performClick();
		// The followers screen still opens when signed out; its load is what refuses.
		Robolectric.buildActivity(FollowerActivity.class, shadowOf(a).getNextStartedActivity()).setup();
		assertTrue(Idle.until(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast())));
	}

	@Test // job 18: menu header -> own profile -> settings edits every field, saves, profile shows it
	public void ownProfileSettingsSaveToServer() throws Exception {
		// Snapshot taken before any edit; the finally block rebuilds the update from it.
		JSONObject old = user(3);
		login(3);
		try {
			MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
			main.findViewById(R.id.userView).performClick();
			ShadowActivity.IntentForResult mine = shadowOf(main).getNextStartedActivityForResult();
			// A request code of zero or more shows the own profile was started for a result.
			assertTrue("started for a result", mine.requestCode >= 0);
			UserDetailActivity p = Robolectric.buildActivity(UserDetailActivity.class, mine.intent).setup().get();
			assertEquals(View.VISIBLE, p.findViewById(R.id.edit_button).getVisibility());
			assertEquals(View.GONE, p.findViewById(R.id.follow_layout).getVisibility());
			assertEquals(old.getString("name"), text(p, R.id.name));
			p.findViewById(R.id.setting_button).performClick();
			ShadowActivity.IntentForResult open = shadowOf(p).getNextStartedActivityForResult();
			assertEquals(100, open.requestCode);
			UserSettingsActivity s = Robolectric.buildActivity(UserSettingsActivity.class, open.intent).setup().get();
			edit(s, R.id.ln_name, "瓜田新主人");
			edit(s, R.id.ln_introduce, "换个介绍");
			edit(s, R.id.ln_address, "深圳");
			edit(s, R.id.ln_qq, "123456");
			edit(s, R.id.ln_weibo, "guatian");
			edit(s, R.id.ln_email, "gua@mail.example");
			s.findViewById(R.id.ln_gender).performClick();
			ShadowDialog.getLatestDialog().findViewById(R.id.line1).performClick();
			assertEquals("男", text(s, R.id.text_gender));
			s.findViewById(R.id.ln_birthday).performClick();
			DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
			// DatePicker months are zero-based, so month 1 with day 3 is shown as 2001-02-03.
			date.updateDate(2001, 1, 3);
			date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			Idle.run(100);
			assertEquals("2001-02-03", text(s, R.id.text_birthday));
			// Touch.tap finds the button by its text.
			Touch.tap(s, "确定");
			assertTrue(Idle.until(s::isFinishing));
			assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
			// This code is later handed to the profile, which reloads on it.
			assertEquals(200, shadowOf(s).getResultCode());
			JSONObject now = user(3);
			// Pairs of server key and expected value; getUser spells the QQ key in capitals.
			String[][] want = {{"name", "瓜田新主人"}, {"introduce", "换个介绍"}, {"address", "深圳"}, {"QQ", "123456"},
					{"weibo", "guatian"}, {"email", "gua@mail.example"}, {"gender", "男"}, {"birthday", "2001-02-03"}};
			for (String[] kv : want) {
				assertEquals(kv[0], kv[1], now.getString(kv[0]));
			}
			shadowOf(p).receiveResult(open.intent, 200, null);
			assertEquals("瓜田新主人", text(p, R.id.name));
			assertEquals("换个介绍", text(p, R.id.signature));
			assertEquals("深圳", text(p, R.id.address));
			p.onBackPressed();
			// The profile's own result code is passed to the main screen, which then shows the new
			// name in its header.
			shadowOf(main).receiveResult(mine.intent, shadowOf(p).getResultCode(), null);
			assertEquals("瓜田新主人", text(main, R.id.textView_userName));
		} finally {
			// Rebuilds the old profile; updateUser takes the key qq although getUser returns it as
			// QQ.
			JSONObject back = new JSONObject().put("id", "3");
			for (String k : new String[] {"name", "introduce", "gender", "address", "birthday", "weibo", "email"}) {
				back.put(k, old.getString(k));
			}
			back.put("qq", old.getString("QQ"));
			Stub.get(API + "updateUser?data=" + URLEncoder.encode(back.toString(), "UTF-8"));
		}
	}

	@Test // job 18: a field the user never set (null) gets its first value to the server
	public void settingsSendFirstValueOfUnsetField() throws Exception {
		login(4);
		// Clears the local email, so the save must send a value for a field that had none.
		UserManager.getInstance().getUser().setEmail(null);
		UserSettingsActivity s = Robolectric.buildActivity(UserSettingsActivity.class).setup().get();
		edit(s, R.id.ln_email, "tom@mail.example");
		try {
			Touch.tap(s, "确定");
			assertTrue(Idle.until(s::isFinishing));
			assertEquals("tom@mail.example", user(4).getString("email"));
		} finally {
			// Resets the email to an empty string for later runs.
			Stub.get(API + "updateUser?data=" + URLEncoder.encode("{\"id\":\"4\",\"email\":\"\"}", "UTF-8"));
		}
	}

	@Test // job 19: own profile's fans row -> the server's list; a row opens that profile; header opens search
	public void followersListOpensProfileAndSearch() throws Exception {
		login(2);
		UserDetailActivity p = profile(2);
		p.findViewById(R.id.fans_layout).performClick();
		FollowerActivity f = Robolectric.buildActivity(FollowerActivity.class,
				shadowOf(p).getNextStartedActivity()).setup().get();
		JSONArray server = new JSONObject(Stub.get(API + "getFollowers?userId=2")).getJSONArray("Data");
		ListView list = listOf(f);
		assertTrue(server.length() > 0);
		// The list has two rows beyond the server's followers; position 0 is the search header.
		assertTrue(Idle.until(() -> list.getAdapter().getCount() == server.length() + 2));
		// Position 1 is the first follower, expected to match the first server entry.
		list.performItemClick(null, 1, 0);
		ShadowActivity.IntentForResult row = shadowOf(f).getNextStartedActivityForResult();
		assertEquals(UserDetailActivity.class.getName(), row.intent.getComponent().getClassName());
		assertEquals(server.getJSONObject(0).getLong("id"), row.intent.getLongExtra("user_id", -1));
		list.getAdapter().getView(0, null, list).findViewById(R.id.btn_search).performClick();
		ShadowActivity.IntentForResult search = shadowOf(f).getNextStartedActivityForResult();
		assertEquals(SearchActivity.class.getName(), search.intent.getComponent().getClassName());
		// 1002 is the request code the followers screen uses for search.
		assertEquals(1002, search.requestCode);
		SearchActivity s = Robolectric.buildActivity(SearchActivity.class, search.intent).setup().get();
		search(s, server.getJSONObject(0).getString("name"));
		assertTrue(Idle.until(() -> listOf(s).getChildCount() > 1));
		// The searched user is already followed, so the first result row must show the followed
		// label.
		assertEquals(label(true), text(listOf(s).getChildAt(0), R.id.addfollower_view_label));
	}

	@Test // job 19: a row's followed button unfollows that user at the server, and the list reloads without it
	public void followersRowButtonUnfollows() throws Exception {
		login(2);
		FollowerActivity f = Robolectric.buildActivity(FollowerActivity.class).setup().get();
		ListView list = listOf(f);
		// Four adapter rows and four laid-out children: two followers plus the two extra rows.
		assertTrue(Idle.until(() -> list.getAdapter().getCount() == 4 && list.getChildCount() == 4));
		// Child 0 is the search header, so child 1 is the first follower; its name is turned into
		// an id.
		long gone = user(text(list.getChildAt(1), R.id.text_name));
		String port = System.getProperty("http.proxyPort");
		System.setProperty("http.proxyPort", "1");
		try {
			// Offline, the tap shows the offline toast and the relation at the server stays.
			Touch.tap(list.getChildAt(1).findViewById(R.id.btn_follow));
			assertTrue(Idle.until(() -> "请检查网络是否正常".equals(ShadowToast.getTextOfLatestToast())));
		} finally {
			System.setProperty("http.proxyPort", port);
		}
		assertTrue(following(2, gone));
		try {
			Touch.tap(list.getChildAt(1).findViewById(R.id.btn_follow));
			// Once online, the unfollow removes one row after the list reloads.
			assertTrue(Idle.until(() -> list.getAdapter().getCount() == 3));
			assertTrue(!following(2, gone));
		} finally {
			// Re-adds the unfollowed user whatever the outcome.
			Stub.get(API + "addFollower?userId=2&followerId=" + gone);
		}
	}

	@Test // job 20: a keyword lists matches page by page; follow from a result; its profile unfollows; back reports it
	public void searchPagesAndFollows() throws Exception {
		// Registers 22 users sharing one name prefix; the userId strings are fixed, one per index.
		for (int i = 0; i < 22; i++) {
			String d = "{\"userId\":\"profiles-page-" + i + "\",\"channel\":1,\"name\":\"翻页趣友" + (100 + i) + "\"}";
			Stub.get(API + "register?data=" + URLEncoder.encode(d, "UTF-8"));
		}
		login(4);
		SearchActivity s = Robolectric.buildActivity(SearchActivity.class).setup().get();
		ListView list = listOf(s);
		search(s, "翻页趣友");
		// With 22 matches, 21 rows are the first 20 plus one extra row; after the fling the next
		// page makes it 22 plus one, 23.
		assertTrue(Idle.until(() -> list.getAdapter().getCount() == 21));
		// Selecting near the end first puts the list at its bottom, so the fling asks for the next
		// page.
		list.setSelection(list.getCount() - 2);
		Idle.run(100);
		list.fling(2000);
		assertTrue(Idle.until(() -> list.getAdapter().getCount() == 23));
		list.setSelection(0);
		Idle.run(100);
		// The first child's name is turned back into an id through searchUser.
		long id = user(text(list.getChildAt(0), R.id.search_user_name));
		assertTrue(!following(4, id));
		list.getChildAt(0).findViewById(R.id.search_user_follow).performClick();
		assertTrue(Idle.until(() -> label(true).equals(text(list.getChildAt(0), R.id.addfollower_view_label))));
		assertTrue(following(4, id));
		// Search rows have no header, so position 0 is the first result.
		list.performItemClick(null, 0, 0);
		ShadowActivity.IntentForResult open = shadowOf(s).getNextStartedActivityForResult();
		UserDetailActivity p = Robolectric.buildActivity(UserDetailActivity.class, open.intent).setup().get();
		assertTrue(Idle.until(() -> label(true).equals(text(p, R.id.follow_text))));
		p.findViewById(R.id.view_button).performClick();
		assertTrue(Idle.until(() -> label(false).equals(text(p, R.id.follow_text))));
		p.onBackPressed();
		// The profile's result intent carries the new follow state back, and the search row must
		// show it.
		shadowOf(s).receiveResult(open.intent, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
		Idle.run(100);
		assertEquals(label(false), text(list.getChildAt(0), R.id.addfollower_view_label));
		assertTrue(!following(4, id));
		s.onBackPressed();
		// A follow change during the visit makes search return RESULT_OK; the blank-keyword test,
		// with no change, ends RESULT_CANCELED.
		assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
	}

	@Test // job 20 errors: empty keyword, following oneself, logged out
	public void searchRefusesBlankKeywordSelfFollowAndLoggedOut() throws Exception {
		SearchActivity out = Robolectric.buildActivity(SearchActivity.class).setup().get();
		search(out, "Tom");
		assertTrue(Idle.until(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast())));
		login(4);
		SearchActivity s = Robolectric.buildActivity(SearchActivity.class).setup().get();
		ListView list = listOf(s);
		// A keyword of only spaces counts as empty and is refused at once.
		search(s, "   ");
		assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
		search(s, user(4).getString("name"));
		// Two adapter rows: the single match for the user's own name plus the extra row.
		assertTrue(Idle.until(() -> list.getAdapter().getCount() == 2 && list.getChildCount() > 0));
		list.getChildAt(0).findViewById(R.id.search_user_follow).performClick();
		assertTrue(Idle.until(() -> "无法关注自己".equals(ShadowToast.getTextOfLatestToast())));
		s.onBackPressed();
		assertEquals(Activity.RESULT_CANCELED, shadowOf(s).getResultCode());
	}

	/**
	 * Signs in and drops cached items, so lists load fresh for that user.
	 */
	private static void login(long id) throws Exception {
		Session.loginAs(id);
		UserManager.getInstance().setItems(null);
	}

	/**
	 * Opens the profile of id and waits until the server's name is shown and, for another user,
	 * the follow controls are visible.
	 */
	private static UserDetailActivity profile(long id) throws Exception {
		UserDetailActivity a = Robolectric.buildActivity(UserDetailActivity.class,
				new Intent().putExtra("user_id", id)).setup().get();
		String name = user(id).getString("name");
		assertTrue(Idle.until(() -> name.equals(text(a, R.id.name))
				&& (id == loggedInId() || a.findViewById(R.id.follow_layout).getVisibility() == View.VISIBLE)));
		return a;
	}

	/**
	 * -1 when no one is signed in, so it matches no real profile id.
	 */
	private static long loggedInId() {
		return UserManager.getInstance().getUser() == null ? -1 : UserManager.getInstance().getUser().getId();
	}

	/**
	 * Edits one settings row: the click starts InputActivity for a result, the value is typed and
	 * confirmed, and the result goes back to the settings screen.
	 */
	private static void edit(UserSettingsActivity s, int row, String value) throws Exception {
		s.findViewById(row).performClick();
		ShadowActivity.IntentForResult req = shadowOf(s).getNextStartedActivityForResult();
		InputActivity in = Robolectric.buildActivity(InputActivity.class, req.intent).setup().get();
		((EditText) in.findViewById(R.id.input)).setText(value);
		Touch.tap(in, "确定");
		assertTrue(Idle.until(in::isFinishing));
		shadowOf(s).receiveResult(req.intent, shadowOf(in).getResultCode(), shadowOf(in).getResultIntent());
	}

	private static void search(SearchActivity s, String keyword) {
		EditText input = s.findViewById(R.id.search_input);
		input.setText(keyword);
		// Fires the keyboard's search action, the path the screen listens on.
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
	}

	/**
	 * The search screen keeps its list under search_listview, the others under
	 * fragment_refresh_list.
	 */
	private static ListView listOf(Activity a) {
		return ((com.ralmelin.eoolib.pulltorefresh.PullToRefreshListView) a.findViewById(
				a instanceof SearchActivity ? R.id.search_listview : R.id.fragment_refresh_list)).getRefreshableView();
	}

	private static String text(Activity a, int id) {
		// Looks through the decor view, which holds the whole window.
		return text(a.getWindow().getDecorView(), id);
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	private static String label(boolean followed) {
		return followed ? "已关注" : "关注";
	}

	private static JSONObject user(long id) throws Exception {
		return new JSONObject(Stub.get(API + "getUser?id=" + id));
	}

	/**
	 * Id of the first searchUser match for name; with no match getJSONObject(0) throws.
	 */
	private static long user(String name) throws Exception {
		JSONArray a = new JSONObject(Stub.get(API + "searchUser?keywords=" + URLEncoder.encode(name, "UTF-8")
				+ "&pageNum=0&pageSize=20")).getJSONArray("Data");
		return a.getJSONObject(0).getLong("id");
	}

	/**
	 * True when other appears in the getFollowers list of me.
	 */
	private static boolean following(long me, long other) throws Exception {
		JSONArray a = new JSONObject(Stub.get(API + "getFollowers?userId=" + me)).getJSONArray("Data");
		for (int i = 0; i < a.length(); i++) {
			if (a.getJSONObject(i).getLong("id") == other) return true;
		}
		return false;
	}
}
