/*
 * Feeds push messages into the app as broadcasts and checks how it reacts in the foreground and in
 * the background. Reactions checked are toasts, the main screen's unread count and title-bar tip,
 * chat reloads, and notifications whose tap leads through SplashActivity to the message centre.
 * setUp signs out and registers a fixed user whose id becomes me. Each push names me or another id
 * as its receiver. top() chooses foreground or background by giving ActivityManager one process
 * entry for the app, and notifications() reads what NotificationManager has posted.
 */
package com.ralmelin.eoojoke.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.android.pushservice.PushManager;
import com.baidu.android.pushservice.PushMessageReceiver;
import com.ralmelin.eoojoke.MainActivity2;
import com.ralmelin.eoojoke.R;
import com.ralmelin.eoojoke.SplashActivity;
import com.ralmelin.eoojoke.common.view.TitleBar;
import com.ralmelin.eoojoke.content.message.center.MessageCenterActivity;
import com.ralmelin.eoojoke.content.message.detail.MessageDetailActivity;
import com.ralmelin.eoojoke.content.message.detail.MessageListAdapter;
import com.ralmelin.eoojoke.content.session.UserManager;
import com.ralmelin.eoojoke.settings.Preferences;
import com.ralmelin.eoojoke.testutil.Idle;
import com.ralmelin.eoojoke.testutil.Session;
import com.ralmelin.eoojoke.testutil.Stub;
import com.ralmelin.eoolib.pulltorefresh.PullToRefreshListView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.Collections;
import java.util.List;

/** Pushes go to a user of our own (registered here) from seeded user 4. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private long me;

	@Before
	public void setUp() throws Exception {
		Session.reset();
		// Registering the fixed push user returns its id, which every push below is addressed to.
		me = new JSONObject(Stub.get("http://api.example/register?data="
				+ URLEncoder.encode("{\"channel\":1,\"userId\":\"push-test\",\"name\":\"推送测试\"}", "UTF-8"))).getLong("id");
	}

	// Job 29: the bind at start stores the push id; with a signed-in user it goes to the server.
	@Test
	public void bindStoresPushIdAndSendsItForTheUser() throws Exception {
		// The push id already stored under user_id; the app is expected to copy it into its own
		// Preferences during start-up.
		String pushId = app.getSharedPreferences("push_sdk_stand_in", 0).getString("user_id", null);
		assertTrue(Idle.until(() -> pushId.equals(Preferences.getBaiduUserId(app))));
		// Nobody is signed in yet, so the server must not hold this id for the user.
		assertNotEquals(pushId, user(me).optString("baiduUserId"));
		Session.loginAs(me);
		// Binding again with a user signed in sends the id to the server and to the local user
		// object.
		PushManager.startWork(app);
		assertTrue(Idle.until(() -> pushId.equals(UserManager.getInstance().getUser().getBaiduUserId())));
		assertEquals(pushId, user(me).getString("baiduUserId"));
	}

	// Job 30 in the foreground: a toast, the menu's unread dot, an open chat reloads; no notification.
	@Test
	public void foregroundPushesToastLightTheMenuAndReloadTheChat() throws Exception {
		Session.loginAs(me);
		top(app.getPackageName());
		MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
		MessageDetailActivity chat = Robolectric.buildActivity(MessageDetailActivity.class,
				new Intent(app, MessageDetailActivity.class).putExtra("left_user_id", 4L)).setup().get();
		// Gives the freshly built screens time to finish their first loads.
		Idle.run(300);
		push(reply(me));
		// The toast joins the push's title and content with a space.
		assertTrue(Idle.until(() -> "有人回复 回复内容".equals(ShadowToast.getTextOfLatestToast())));
		assertEquals("1", unread(main));
		assertEquals(View.VISIBLE, ((TitleBar) main.findViewById(R.id.title_bar)).getTipImageView().getVisibility());
		// nanoTime makes the text unique, so an older message with the same words cannot pass the
		// check.
		String text = "在吗" + System.nanoTime();
		Stub.get("http://chat-server.example/addMessage?fromUserId=4&toUserId=" + me + "&content=" + URLEncoder.encode(text, "UTF-8"));
		// A chat push makes the open chat with user 4 reload from the server.
		push(chat(me));
		ListView list = ((PullToRefreshListView) chat.findViewById(R.id.chat_list)).getRefreshableView();
		MessageListAdapter rows = (MessageListAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		assertTrue(Idle.until(() -> rows.getCount() > 0 && text.equals(rows.getMessage(rows.getCount() - 1).getContent())));
		// Each push raises the main screen's unread count by one.
		assertEquals("2", unread(main));
		assertEquals(0, notifications().size());
	}

	// Job 30 in the background: a notification with the sender's icon; tapping it (job 2) opens Splash, then the message centre.
	@Test
	public void backgroundPushNotifiesAndTapOpensMessageCentre() throws Exception {
		Session.loginAs(me);
		top("com.other.app");
		push(chat(me));
		assertTrue(Idle.until(() -> notifications().size() == 1));
		Notification n = notifications().get(0);
		assertEquals("私信", n.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("在吗", n.extras.getString(Notification.EXTRA_TEXT));
		// A large icon must be present; the push carried an icon URL.
		assertNotNull(n.getLargeIcon());
		assertEquals(R.drawable.ic_launcher_notification, n.getSmallIcon().getResId());
		assertNull(ShadowToast.getTextOfLatestToast());
		// Sending the notification's intent starts an activity from the application, carrying
		// forward=message.
		n.contentIntent.send();
		Intent open = shadowOf(app).getNextStartedActivity();
		assertEquals("message", open.getStringExtra("forward"));
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, open).setup().get();
		// Splash finishes on its own after starting both the message centre and the main screen.
		assertTrue(Idle.until(splash::isFinishing));
		assertEquals(MessageCenterActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertEquals(MainActivity2.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	// Job 30 error paths: pushes for another user do nothing; with the push settings off listeners hear but nothing is shown.
	@Test
	public void otherUsersPushesAndSwitchedOffSettingsShowNothing() throws Exception {
		Session.loginAs(me);
		top("com.other.app");
		MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
		// Ids 1000 above me address a user who is not signed in.
		push(reply(me + 1000));
		push(chat(me + 1000));
		Idle.run(500);
		assertEquals(View.GONE, main.findViewById(R.id.tipsView_message).getVisibility());
		Preferences.setPushReply(app, false);
		Preferences.setPushChat(app, false);
		// With both settings off the pushes are still counted, as the unread count below shows.
		push(reply(me));
		push(chat(me));
		assertTrue(Idle.until(() -> "2".equals(unread(main))));
		// Extra time so a late notification or toast would appear before the checks.
		Idle.run(800);
		assertEquals(0, notifications().size());
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	// Job 31: the test receiver turns its "content" extra into a toast in the foreground, a notification in the background.
	@Test
	public void testReceiverToastsOrNotifies() throws Exception {
		// The reply JSON for user 1 is used as the test receiver's content extra.
		String content = reply(1);
		// top() has not been called yet, so this push is expected to toast.
		testPush(content);
		assertTrue(Idle.until(() -> content.equals(ShadowToast.getTextOfLatestToast())));
		top("com.other.app");
		testPush(content);
		assertTrue(Idle.until(() -> notifications().size() == 1));
		// The notification title comes from the title field inside the content JSON.
		assertEquals("有人回复", notifications().get(0).extras.getString(Notification.EXTRA_TITLE));
		// The background push added no second toast.
		assertEquals(1, ShadowToast.shownToastCount());
	}

	/**
	 * push_type 0 addressed by userId.
	 */
	private static String reply(long userId) {
		return "{\"push_type\":0,\"userId\":" + userId + ",\"title\":\"有人回复\",\"content\":\"回复内容\",\"icon\":\"http://static.example/u/4.png\"}";
	}

	/**
	 * push_type 1 from user 4 to toUserId.
	 */
	private static String chat(long toUserId) {
		return "{\"push_type\":1,\"fromUserId\":4,\"toUserId\":" + toUserId + ",\"title\":\"私信\",\"content\":\"在吗\",\"icon\":\"http://static.example/u/4.png\"}";
	}

	/**
	 * Delivers content as the push receiver's message extra, limited to the app's package.
	 */
	private void push(String content) {
		app.sendBroadcast(new Intent(PushMessageReceiver.ACTION_MESSAGE).setPackage(app.getPackageName())
				.putExtra(PushMessageReceiver.EXTRA_MESSAGE, content));
	}

	private void testPush(String content) {
		app.sendBroadcast(new Intent("com.ralmelin.eoojoke.action.TEST_PUSH").putExtra("content", content));
	}

	/** pkg's screen in front: the app's process is foreground only when pkg is the app (the task list shows no other app's tasks). */
	private void top(String pkg) {
		ActivityManager.RunningAppProcessInfo own = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
		// FOREGROUND only when pkg is the app itself, otherwise CACHED.
		own.importance = pkg.equals(app.getPackageName()) ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
				: ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
		// Replaces the processes ActivityManager reports with this single entry.
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(own));
	}

	private List<Notification> notifications() {
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	private static String unread(MainActivity2 main) {
		// Reads the number inside the main screen's message tip view.
		return ((TextView) main.findViewById(R.id.tipsView_message).findViewById(R.id.tv_tips_number)).getText().toString();
	}

	private static JSONObject user(long id) throws Exception {
		return new JSONObject(Stub.get("http://api.example/getUser?id=" + id));
	}
}
