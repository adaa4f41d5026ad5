/*
 * Robolectric tests drive the app's login, logout, push settings and feedback screens from the UI
 * down to the server reached through Stub.get, checking what each screen shows and what the server
 * stored. Each test starts from Session.reset(). The start helper runs a cold start through
 * SplashActivity. The login helper clicks a channel on LoginActivity and hands its result back to
 * MainActivity2. The restart helper drops the UserManager singleton but keeps app data, so the
 * tests can check the automatic sign-in on the next start. Network failures come from setting
 * http.proxyPort to 1, which the tests restore in finally blocks.
 */
package com.ralmelin.eoojoke.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.ralmelin.eoojoke.MainActivity2;
import com.ralmelin.eoojoke.R;
import com.ralmelin.eoojoke.SplashActivity;
import com.ralmelin.eoojoke.content.login.LoginActivity;
import com.ralmelin.eoojoke.content.me.SettingsActivity;
import com.ralmelin.eoojoke.content.me.SettingsPushActivity;
import com.ralmelin.eoojoke.content.menu.FeedbackActivity;
import com.ralmelin.eoojoke.content.session.UserInfo;
import com.ralmelin.eoojoke.content.session.UserManager;
import com.ralmelin.eoojoke.settings.Preferences;
import com.ralmelin.eoojoke.testutil.Idle;
import com.ralmelin.eoojoke.testutil.Session;
import com.ralmelin.eoojoke.testutil.Stub;
import com.ralmelin.eoojoke.testutil.Touch;
import com.ralmelin.eoologin.login.callback.UserInfoListener;
import com.ralmelin.eoologin.login2.LoginInfo;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
	/**
	 * Toast text that assertFailed waits for after each failed login attempt.
	 */
	private static final String FAILED = "获取用户信息失败";

	@Before
	public void setUp() throws Exception {
		// Runs before every test. The tests below expect no one to be logged in at first: the
		// header shows the logged-out text, and Settings hides logout.
		Session.reset();
	}

	@Test // job 13: launcher -> menu header -> QQ login registers at the server; the next start logs in by itself
	public void qqLoginRegistersAndNextStartLogsInAgain() throws Exception {
		// Goes through SplashActivity, so the real launch path builds this MainActivity2.
		MainActivity2 main = start();
		assertEquals("点击登录", header(main));
		UserInfo user = login(main, R.id.qq);
		// The openid that the QQ login saved. The expected name uses its first 6 characters and
		// the icon URL uses all of it, so an openid beginning ABCDEF gives a name ending in
		// ABCDEF.
		String openId = prefs("qq_channel").getString("openid", "");
		JSONObject s = serverUser(user.getId());
		String[][] want = {{"name", "QQ用户" + openId.substring(0, 6)}, {"iconUrl", "http://static.example/qq/" + openId + ".png"},
				{"gender", "男"}, {"address", "广东深圳"}, {"channel", "1"}};
		for (String[] kv : want) {
			assertEquals(kv[0], kv[1], s.getString(kv[0]));
		}
		// Registers again with the same userId and channel 1. The server must answer with the id
		// it already gave, which shows the login registered exactly this identity.
		String byUid = "{\"userId\":\"" + openId + "\",\"channel\":1}";
		assertEquals(user.getId(), new JSONObject(Stub.get("http://api.example/register?data="
				+ URLEncoder.encode(byUid, "UTF-8"))).getLong("id"));
		assertEquals(s.getString("name"), header(main));
		// The id has to be stored as the last login before restart(), which keeps app data and is
		// expected to sign the same user in.
		assertEquals(user.getId(), Preferences.getLastLoginUserId(main));
		assertEquals(user.getId(), restart().getId());
		// A newly built MainActivity2 must show the name too, not only the one that did the login.
		assertEquals(s.getString("name"), header(Robolectric.buildActivity(MainActivity2.class).setup().get()));
	}

	@Test // job 13: Weibo login registers each value under its own name; the next start logs in by itself
	public void weiboLoginRegistersEachFieldAndNextStartLogsInAgain() throws Exception {
		MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
		UserInfo user = login(main, R.id.weibo);
		String uid = prefs("weibo_channel").getString("uid", "");
		JSONObject s = serverUser(user.getId());
		// Channel 2 stores two more fields than QQ: introduce and weibo. Each one is checked under
		// its own key.
		String[][] want = {{"name", "微博用户" + uid}, {"iconUrl", "http://static.example/weibo/" + uid + ".png"},
				{"gender", "男"}, {"address", "北京 海淀区"}, {"introduce", "这个人很懒，什么也没写"},
				{"weibo", "http://weibo.com/u/" + uid}, {"channel", "2"}};
		for (String[] kv : want) {
			assertEquals(kv[0], kv[1], s.getString(kv[0]));
		}
		assertEquals(s.getString("name"), header(main));
		assertEquals(user.getId(), restart().getId());
	}

	@Test // job 13 errors: a cancelled QQ login, a failed Weibo login, a register the server can't be reached for
	public void cancelledOrFailedLoginShowsMessage() throws Exception {
		// One screen serves all three failures. assertFailed checks that the screen stays open
		// after each one, so it can take the next click.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// Makes the next QQ authorization end as cancelled. The line below makes the next Weibo
		// SSO end in error.
		Tencent.nextResult = Tencent.CANCEL;
		assertFailed(login, R.id.qq);
		SsoHandler.nextResult = SsoHandler.ERROR;
		assertFailed(login, R.id.weibo);
		// Saves the proxy port before forcing failure, so the finally block can put it back even
		// if the assertion throws.
		String port = System.getProperty("http.proxyPort");
		System.setProperty("http.proxyPort", "1");
		try {
			assertFailed(login, R.id.qq);
		} finally {
			System.setProperty("http.proxyPort", port);
		}
	}

	@Test // job 13 errors: a QQ answer without one of its fields fails the login; a login screen recreated meanwhile takes the result
	public void incompleteQqAnswerOrRecreatedScreenDoesNotHang() throws Exception {
		// A one-element array lets the anonymous listener write the error code the test reads
		// afterwards.
		int[] error = {0};
		UserInfoListener listener = new UserInfoListener() {
			public void onError(int errorCode) {
				error[0] = errorCode;
			}

			public void onUserInfo(LoginInfo user) {
			}
		};
		// Builds the library's QQ answer listener through its first declared constructor, with
		// null as the first argument and the listener above as the second.
		Constructor<?> qq = Class.forName("com.ralmelin.eoologin.login.qq.QqUserInfoListener").getDeclaredConstructors()[0];
		qq.setAccessible(true);
		((IUiListener) qq.newInstance(null, listener)).onComplete(new JSONObject(
				"{\"nickname\":\"小Q\",\"gender\":\"男\",\"province\":\"广东\",\"figureurl_qq_2\":\"http://static.example/qq/1.png\"}"));
		// The answer lacks a field the listener needs, so it must report error -1 through onError
		// instead of never answering.
		assertEquals(-1, error[0]);
		ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
		// Recreating the screen replaces the instance. The result below is delivered to the new
		// instance, which must handle it.
		screen.recreate();
		// Delivers an OK result with request code 32973 and an empty Intent straight to
		// onActivityResult.
		ReflectionHelpers.callInstanceMethod(screen.get(), "onActivityResult", ReflectionHelpers.ClassParameter.from(int.class, 32973),
				ReflectionHelpers.ClassParameter.from(int.class, Activity.RESULT_OK), ReflectionHelpers.ClassParameter.from(Intent.class, new Intent()));
		screen.get().findViewById(R.id.qq).performClick();
		assertTrue(Idle.until(screen.get()::isFinishing));
		// getIntExtra defaults to -1, so 0 means the screen set error_code 0 explicitly.
		assertEquals(0, shadowOf(screen.get()).getResultIntent().getIntExtra("error_code", -1));
	}

	@Test // job 14: Settings' logout clears the session and the menu header; the next start stays logged out
	public void logoutClearsSessionAndHeader() throws Exception {
		MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
		login(main, R.id.qq);
		ShadowActivity.IntentForResult open = openSettings(main);
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, open.intent).setup().get();
		View logout = settings.findViewById(R.id.logout);
		assertEquals(View.VISIBLE, logout.getVisibility());
		logout.performClick();
		assertTrue(settings.isFinishing());
		// 200 is the same result code a successful login returns to MainActivity2.
		assertEquals(200, shadowOf(settings).getResultCode());
		assertNull(UserManager.getInstance().getUser());
		// The header only changes once MainActivity2 receives the Settings result.
		shadowOf(main).receiveResult(open.intent, 200, null);
		assertEquals("点击登录", header(main));
		assertNull(restart());
	}

	@Test // job 15: push settings' three switches are kept across restarts; the update check runs
	public void pushSwitchesKeptAndUpdateCheckRuns() throws Exception {
		MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, openSettings(main).intent).setup().get();
		// No one is logged in here, so Settings hides logout.
		assertEquals(View.GONE, settings.findViewById(R.id.logout).getVisibility());
		settings.findViewById(R.id.update).performClick();
		assertEquals(com.umeng.update.UmengUpdateAgent.CHECK_MESSAGE, ShadowToast.getTextOfLatestToast());
		settings.findViewById(R.id.push_settings).performClick();
		Intent push = shadowOf(settings).getNextStartedActivity();
		int[] ids = {R.id.push_sound, R.id.push_comment, R.id.push_vibrate};
		// Each row gives the expected states of sound, comment and vibrate on a freshly built
		// screen. Between rounds, only the switches that differ are clicked. From the first row to
		// the second, sound and vibrate are clicked and comment is left alone.
		boolean[][] rounds = {{true, true, true}, {false, true, false}, {true, false, false}};
		for (int r = 0; r < rounds.length; r++) {
			SettingsPushActivity a = Robolectric.buildActivity(SettingsPushActivity.class, push).setup().get();
			for (int i = 0; i < ids.length; i++) {
				assertEquals(rounds[r][i], ((CompoundButton) a.findViewById(ids[i])).isChecked());
				// The click comes after the check, so the next newly built screen can only show
				// the new state if it was stored.
				if (r + 1 < rounds.length && rounds[r][i] != rounds[r + 1][i]) a.findViewById(ids[i]).performClick();
			}
			a.finish();
		}
		Context c = RuntimeEnvironment.getApplication();
		// The last row is true/false/false, and the three stored preferences must match it in the
		// same order.
		assertEquals("sound/reply/chat", "true/false/false",
				Preferences.getPushSound(c) + "/" + Preferences.getPushReply(c) + "/" + Preferences.getPushChat(c));
	}

	@Test // job 16: Settings -> feedback: too short is refused, a server failure keeps it, then it reaches the server
	public void feedbackRefusedWhenShortElseReachesServer() throws Exception {
		MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, openSettings(main).intent).setup().get();
		settings.findViewById(R.id.feedback).performClick();
		FeedbackActivity f = Robolectric.buildActivity(FeedbackActivity.class,
				shadowOf(settings).getNextStartedActivity()).setup().get();
		EditText content = (EditText) f.findViewById(R.id.content);
		content.setText("太短了");
		Touch.tap(f, "确定");
		assertEquals("请再多输入几个字吧...", ShadowToast.getTextOfLatestToast());
		// nanoTime makes the text unique, so earlier feedback in the server's list can't satisfy
		// the contains checks.
		String text = "笑话很好看，希望多更新 " + System.nanoTime();
		content.setText(text);
		String port = System.getProperty("http.proxyPort");
		System.setProperty("http.proxyPort", "1");
		try {
			Touch.tap(f, "确定");
			assertTrue(Idle.until(() -> "请检查网络是否正常".equals(ShadowToast.getTextOfLatestToast())));
		} finally {
			System.setProperty("http.proxyPort", port);
		}
		// After the failure, the screen must stay open with the text still entered, and nothing
		// may have reached the server.
		assertFalse(f.isFinishing() || feedbackAtServer().contains(text));
		// The port is restored, so tapping again sends the same text.
		Touch.tap(f, "确定");
		assertTrue(Idle.until(f::isFinishing));
		assertEquals("信息提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
		assertTrue(feedbackAtServer().contains(text));
	}

	private static MainActivity2 start() throws Exception {
		// Resolves the app's launcher intent, so SplashActivity starts as it would from the home
		// screen.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.ralmelin.eoojoke");
		Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
		// The splash may finish asynchronously. Idle.until waits for it before the started
		// MainActivity2 intent is read.
		assertTrue(Idle.until(splash::isFinishing));
		return Robolectric.buildActivity(MainActivity2.class, shadowOf(splash).getNextStartedActivity()).setup().get();
	}

	/** A new start with the same app data (the session singleton gone): the user Splash signed in, or null. */
	private static UserInfo restart() throws Exception {
		UserManager.getInstance().clear();
		// The returned activity is not needed. Only the session left behind by the splash is.
		start();
		return UserManager.getInstance().getUser();
	}

	private static UserInfo login(MainActivity2 main, int button) throws Exception {
		main.findViewById(R.id.userView).performClick();
		// The header click must start the login screen for a result with request code 100.
		ShadowActivity.IntentForResult open = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(100, open.requestCode);
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, open.intent).setup().get();
		login.findViewById(button).performClick();
		assertTrue(Idle.until(login::isFinishing));
		assertEquals(200, shadowOf(login).getResultCode());
		// getIntExtra defaults to -1, so 0 means the screen set error_code 0 explicitly.
		assertEquals(0, shadowOf(login).getResultIntent().getIntExtra("error_code", -1));
		// Hands the login result back to MainActivity2 as the framework would, which updates the
		// session and the header.
		shadowOf(main).receiveResult(open.intent, 200, shadowOf(login).getResultIntent());
		String push = Preferences.getBaiduUserId(main); // the login's push-id sync (UserSyncer) has come back
		// With no stored push id there is nothing to wait for. Otherwise the wait ends once the
		// logged-in user carries that id.
		assertTrue(Idle.until(() -> push == null || push.equals(UserManager.getInstance().getUser().getBaiduUserId())));
		return UserManager.getInstance().getUser();
	}

	private static void assertFailed(LoginActivity login, int button) throws Exception {
		// Clears earlier toasts so a FAILED toast from a previous attempt can't satisfy the wait.
		ShadowToast.reset();
		login.findViewById(button).performClick();
		assertTrue(Idle.until(() -> FAILED.equals(ShadowToast.getTextOfLatestToast())));
		assertFalse(login.isFinishing());
		// A failed attempt must leave no user in the session.
		assertNull(UserManager.getInstance().getUser());
	}

	/**
	 * Returns the started intent and its request code, so callers can build SettingsActivity and
	 * later feed its result back.
	 */
	private static ShadowActivity.IntentForResult openSettings(MainActivity2 main) {
		main.findViewById(R.id.settingsView).performClick();
		ShadowActivity.IntentForResult open = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(SettingsActivity.class.getName(), open.intent.getComponent().getClassName());
		return open;
	}

	private static String header(MainActivity2 main) {
		return ((TextView) main.findViewById(R.id.textView_userName)).getText().toString();
	}

	private static SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/**
	 * Reads the user record the server holds for the given id.
	 */
	private static JSONObject serverUser(long id) throws Exception {
		return new JSONObject(Stub.get("http://api.example/getUser?id=" + id));
	}

	/** What the stand-in server stored from feedback calls (its backend lives in the system class loader). */
	private static List<?> feedbackAtServer() throws Exception {
		// Robolectric loads test classes through its own instrumenting class loader. A plain
		// forName would give a separate copy of the class with its own static field, so the system
		// class loader is named here.
		Class<?> server = Class.forName("com.ralmelin.stub.StubServer", true, ClassLoader.getSystemClassLoader());
		Field backend = server.getDeclaredField("backend");
		backend.setAccessible(true);
		// backend is static, so the field is read with a null receiver.
		Object b = backend.get(null);
		Field feedback = b.getClass().getDeclaredField("feedback");
		feedback.setAccessible(true);
		return (List<?>) feedback.get(b);
	}
}
