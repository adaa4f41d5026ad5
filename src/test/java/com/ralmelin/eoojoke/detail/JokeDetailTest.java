/*
 * Exercises the joke detail, comment and gallery screens by building each activity with
 * Robolectric from the intent the previous screen started. Shared helpers build the inputs: pic()
 * turns a joke from the server's list into a PicInfo, and open() starts JokeDetailActivity with
 * it. send() completes the CommentActivity that the detail started and hands its result back,
 * while text() and findList() read what the view tree shows. swipe() and drag() synthesize
 * gestures from raw MotionEvents, and Session.reset() runs before each test.
 */
package com.ralmelin.eoojoke.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralmelin.eoojoke.MainActivity2;
import com.ralmelin.eoojoke.R;
import com.ralmelin.eoojoke.content.comment.CommentActivity;
import com.ralmelin.eoojoke.content.detail.JokeDetailActivity;
import com.ralmelin.eoojoke.content.detail.model.CommentInfo;
import com.ralmelin.eoojoke.content.favorite.FavoriteManager;
import com.ralmelin.eoojoke.content.gallery.GalleryActivity;
import com.ralmelin.eoojoke.content.json.JsonParser;
import com.ralmelin.eoojoke.content.login.LoginActivity;
import com.ralmelin.eoojoke.content.model.PicsModel;
import com.ralmelin.eoojoke.content.picture.model.ImageInfo;
import com.ralmelin.eoojoke.content.picture.model.PicInfo;
import com.ralmelin.eoojoke.content.user.UserDetailActivity;
import com.ralmelin.eoojoke.content.util.AvatarDisplayOptions;
import com.ralmelin.eoojoke.testutil.Idle;
import com.ralmelin.eoojoke.testutil.Session;
import com.ralmelin.eoojoke.testutil.Stub;
import com.ralmelin.eoojoke.testutil.Touch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JokeDetailTest {

	@Before
	public void setUp() throws Exception {
		Session.reset();
	}

	// job 9: a pictures-tab row opens the detail: index, text, image, comments, favourite, the comment icon, share, next, bottom bar
	@Test
	public void rowOpensDetailWithComments() throws Exception {
		// Built without the launch intent, so Splash is skipped here.
		MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
		ListView rows = findList(main.getWindow().getDecorView());
		// More than two rows must be loaded because the loop below searches for the joke whose
		// index is 1.
		assertTrue(Idle.until(() -> ((HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter().getCount() > 2));
		int pos = 0;
		while (!(rows.getAdapter().getItem(pos) instanceof PicInfo) || ((PicInfo) rows.getAdapter().getItem(pos)).getIndex() != 1) pos++;
		PicInfo clicked = (PicInfo) rows.getAdapter().getItem(pos);
		// The view argument is null; pos is the adapter position, which the detail later shows as
		// its index.
		rows.performItemClick(null, pos, 0);
		JokeDetailActivity detail = Robolectric.buildActivity(JokeDetailActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		ListView list = findList(detail.getWindow().getDecorView());
		// A reply shows a prefix naming the replied-to user, then a full-width colon and two
		// spaces before the text; the expected string keeps both.
		assertTrue(Idle.until(() -> text(detail).contains("回复@快乐的小猪：  你也太懂了")));
		assertTrue(text(detail).contains("哈哈哈，这不就是我吗"));
		assertTrue(detail.findViewById(R.id.comment_input).isShown());
		list.setSelection(0);
		Idle.run(100);
		// The comment input is shown while the comments are in view and hidden once
		// setSelection(0) returns the list to its header; Idle.run(100) lets the scroll be handled
		// first.
		assertFalse(detail.findViewById(R.id.comment_input).isShown());
		// The shown index is the list position pos, not the joke id.
		assertEquals(String.valueOf(pos), ((TextView) detail.findViewById(R.id.joke_index)).getText().toString());
		assertEquals("闹钟响了第五遍，我终于下定决心……再睡五分钟。", ((TextView) detail.findViewById(R.id.joke_title)).getText().toString());
		assertTrue(Idle.until(() -> ((ImageView) detail.findViewById(R.id.gif_image)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable));
		// The comment count shows in parentheses; pic() and the list both keep that count in
		// PicInfo's width field.
		assertTrue(text(detail).contains("(" + clicked.getWidth() + ")"));
		detail.findViewById(R.id.layout_fav).performClick();
		// isFav takes the joke id, then the type; 0 is the pictures tab.
		assertTrue(FavoriteManager.getInstance().isFav(1, 0));
		// The icon is identified by the resource id its drawable was created from.
		assertEquals(R.drawable.fav_icon_selected, shadowOf(((ImageView) detail.findViewById(R.id.fav_icon)).getDrawable()).getCreatedFromResId());
		detail.findViewById(R.id.layout_fav).performClick();
		assertFalse(FavoriteManager.getInstance().isFav(1, 0));
		Touch.tap(detail.findViewById(R.id.commonent_icon));
		// The comment icon scrolls the list away from its top: either the first visible position
		// moves past 0, or the first child's top goes negative.
		assertTrue(Idle.until(() -> list.getFirstVisiblePosition() > 0 || list.getChildAt(0).getTop() < 0));
		detail.findViewById(R.id.layout_share).performClick();
		// Share is checked only by a popup window being shown.
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
		detail.findViewById(R.id.layout_next).performClick();
		Intent next = shadowOf(detail).getNextStartedActivity();
		assertEquals(pos + 1, next.getIntExtra("index", 0));
		assertEquals(1, ((PicInfo) next.getParcelableExtra("data")).getIndex());
	}

	// job 9: the header takes its own path for a GIF (GIF drawable) and a tall image (web view: scrolling it opens nothing, a tap the gallery)
	@Test
	public void headerShowsGifAndTallImages() throws Exception {
		// pic(0, 2) is joke 2 of type 0, whose picture is the GIF 2_240x240.gif used in the
		// gallery test.
		JokeDetailActivity gif = open(pic(0, 2), 1);
		assertTrue(Idle.until(() -> ((ImageView) gif.findViewById(R.id.gif_image)).getDrawable() instanceof pl.droidsonroids.gif.GifDrawable));
		// Joke 3's picture is 300x1200, the tall case, and it must load into the web view.
		JokeDetailActivity tall = open(pic(0, 3), 3);
		assertTrue(Idle.until(() -> "http://static.example/j/3_300x1200.jpg".equals(shadowOf((android.webkit.WebView) tall.findViewById(R.id.web_view)).getLastLoadedUrl())));
		assertTrue(tall.findViewById(R.id.web_view).getVisibility() == View.VISIBLE);
		// A 200 px drag is a scroll and starts nothing; the drag from 200 to 200 does not move, so
		// it counts as a tap and opens the gallery.
		drag(tall.findViewById(R.id.web_view), 300, 100);
		assertNull(shadowOf(tall).getNextStartedActivity());
		drag(tall.findViewById(R.id.web_view), 200, 200);
		assertEquals(GalleryActivity.class.getName(), shadowOf(tall).getNextStartedActivity().getComponent().getClassName());
	}

	// job 10: send a comment, and a reply (through the comment options), both shown in the detail
	@Test
	public void sendCommentAndReply() throws Exception {
		// Requesting this sendComment URL seeds joke 14 of type 1 with a comment from user 4
		// before the screen opens; below, the reply target is found by that comment's content.
		Stub.get("http://api.example/sendComment?userId=4&jokeId=14&jokeType=1&content=%E6%B2%99%E5%8F%91");
		Session.loginAs(1);
		JokeDetailActivity detail = open(pic(1, 14), 4);
		assertTrue(Idle.until(() -> detail.findViewById(R.id.comment_input).isShown()));
		// Clicking the input starts CommentActivity for a result, and that pending request is what
		// send() picks up.
		detail.findViewById(R.id.comment_input).performClick();
		send(detail, "这个笑话真好笑");
		assertEquals("发表成功", ShadowToast.getTextOfLatestToast());
		ListView list = findList(detail.getWindow().getDecorView());
		assertTrue(Idle.until(() -> text(detail).contains("这个笑话真好笑")));
		// The search starts at adapter position 2 and casts every item from there on as
		// CommentInfo until it finds the seeded comment.
		int pos = 2;
		while (!"沙发".equals(((CommentInfo) list.getAdapter().getItem(pos)).getContent())) pos++;
		long target = ((CommentInfo) list.getAdapter().getItem(pos)).getCommentId();
		list.performItemClick(null, pos, 0);
		// The reply option starts a second comment request, which the next send() answers.
		ShadowDialog.getLatestDialog().findViewById(R.id.share_dialog_reply).performClick();
		send(detail, "我也这么觉得");
		assertTrue(Idle.until(() -> text(detail).contains("回复@Tom猫不吃鱼：  我也这么觉得")));
		// The stub's comment list must record the tapped comment's id as replyCommentId, tying the
		// reply to it.
		assertTrue(Stub.get("http://comments.example/getComments?jokeId=14&jokeType=1").contains("\"replyCommentId\":" + target));
	}

	// job 10 error paths: logged out -> login screen; under 4 characters -> the app's message, nothing sent
	@Test
	public void commentNeedsLoginAndFourCharacters() throws Exception {
		// comment() opens CommentActivity directly for joke 14 of type 1, with no detail screen.
		CommentActivity c = comment(14, 1);
		((TextView) c.findViewById(R.id.comment_input)).setText("够长的评论");
		// While logged out, even text long enough is refused with the login toast, and
		// LoginActivity is started.
		Touch.tap(c, "确定");
		assertEquals("只有登录用户，才能发表评论", ShadowToast.getTextOfLatestToast());
		assertEquals(LoginActivity.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
		Session.loginAs(1);
		c = comment(14, 1);
		((TextView) c.findViewById(R.id.comment_input)).setText(" 哈哈 ");
		Touch.tap(c, "确定");
		assertEquals("再多写几个字吧", ShadowToast.getTextOfLatestToast());
		Idle.run(300);
		// A refused comment leaves the screen open; 300 ms of idle would have let a finish happen.
		assertFalse(c.isFinishing());
	}

	// job 9 error path: a failed comment load shows the network toast and the failure text
	@Test
	public void failedCommentLoad() throws Exception {
		PicInfo p = pic(0, 1);
		// While http.proxyPort is 1, connections made through the proxy settings fail; the finally
		// block restores the old value so later tests reach the server again.
		String port = System.getProperty("http.proxyPort");
		System.setProperty("http.proxyPort", "1");
		try {
			JokeDetailActivity detail = open(p, 1);
			assertTrue(Idle.until(() -> "请检查网络是否正常".equals(ShadowToast.getTextOfLatestToast())));
			// Besides the toast, the comment area shows the comment_load_failed string.
			assertTrue(text(detail).contains(detail.getString(R.string.comment_load_failed)));
		} finally {
			System.setProperty("http.proxyPort", port);
		}
	}

	// job 11: comment options: copy the text, open the commenter's profile (needs login)
	@Test
	public void commentOptionsCopyAndProfile() throws Exception {
		JokeDetailActivity detail = open(pic(0, 1), 2);
		ListView list = findList(detail.getWindow().getDecorView());
		assertTrue(Idle.until(() -> text(detail).contains("哈哈哈，这不就是我吗")));
		int pos = 2;
		while (!"哈哈哈，这不就是我吗".equals(((CommentInfo) list.getAdapter().getItem(pos)).getContent())) pos++;
		list.performItemClick(null, pos, 0);
		// The copy option puts exactly the comment's content on the clipboard.
		ShadowDialog.getLatestDialog().findViewById(R.id.share_dialog_copy).performClick();
		ClipboardManager clip = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("哈哈哈，这不就是我吗", clip.getText().toString());
		// The dialog is opened again for each option, since choosing one is done through a new
		// click on the row.
		list.performItemClick(null, pos, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.share_dialog_user).performClick();
		// While logged out, the profile option shows a toast instead of starting anything.
		assertEquals("只有登录用户才能查看用户信息", ShadowToast.getTextOfLatestToast());
		Session.loginAs(1);
		list.performItemClick(null, pos, 0);
		Dialog d = ShadowDialog.getLatestDialog();
		d.findViewById(R.id.share_dialog_user).performClick();
		assertFalse(d.isShowing());
		Intent user = shadowOf(detail).getNextStartedActivity();
		assertEquals(UserDetailActivity.class.getName(), user.getComponent().getClassName());
		// After login, the option closes its dialog and starts UserDetailActivity with the
		// commenter's id, 3 for this comment, as a long extra.
		assertEquals(3, user.getLongExtra("user_id", -1));
	}

	// job 9: paging: 30 comments a page, load more brings the next, pull down reloads page 0
	@Test
	public void commentsPageByThirty() throws Exception {
		// 35 comments are seeded on joke 23 of type 2, so there is one full page of 30 and a
		// second page of 5.
		for (int i = 0; i < 35; i++) {
			Stub.get("http://api.example/sendComment?userId=4&jokeId=23&jokeType=2&content=page" + i);
		}
		JokeDetailActivity detail = open(pic(2, 23), 1);
		ListView list = findList(detail.getWindow().getDecorView());
		HeaderViewListAdapter a = (HeaderViewListAdapter) list.getAdapter();
		assertTrue(Idle.until(() -> a.getWrappedAdapter().getCount() == 30));
		// The list's parent is the pull-to-refresh container, and drags are sent there so it sees
		// the gesture.
		View ptr = (View) list.getParent();
		list.setSelection(a.getCount() - 1);
		Idle.run(100);
		// With the last row selected, dragging up from 400 to 100 loads the next page, so the
		// count must pass 30, reaching 35.
		drag(ptr, 400, 100);
		assertTrue(Idle.until(() -> a.getWrappedAdapter().getCount() > 30));
		list.setSelection(0);
		Idle.run(100);
		// At the top, dragging down pulls to refresh, and page 0 replaces the rows, so the count
		// falls back to 30.
		drag(ptr, 50, 400);
		assertTrue(Idle.until(() -> a.getWrappedAdapter().getCount() == 30));
	}

	// job 12: gallery from the header image: swipe "i / n", tap toggles the bar, save writes a file
	@Test
	public void galleryPagesTogglesAndSaves() throws Exception {
		JokeDetailActivity detail = open(pic(0, 4), 4);
		findList(detail.getWindow().getDecorView()).setSelection(0);
		// The header that holds gif_image must be attached before it can be found, so the wait
		// checks for null before reading its drawable.
		assertTrue(Idle.until(() -> detail.findViewById(R.id.gif_image) != null
				&& ((ImageView) detail.findViewById(R.id.gif_image)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable));
		detail.findViewById(R.id.gif_image).performClick();
		GalleryActivity g = Robolectric.buildActivity(GalleryActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
		TextView title = (TextView) g.findViewById(R.id.text_title);
		// Joke 4 has two images, and the gallery opens on the first.
		assertEquals("1 / 2", title.getText().toString());
		assertTrue(Idle.until(() -> { // the page opens zoomed to the screen's height: a swipe pans it to its edge first
			// Each poll swipes once more from x=420 to x=40 until the title reads "2 / 2".
			swipe(g, 420, 40);
			return "2 / 2".equals(title.getText().toString());
		}));
		View bar = g.findViewById(R.id.actionbar);
		// A swipe that starts and ends at x=160 does not move, so it acts as a tap; each tap
		// toggles the action bar.
		swipe(g, 160, 160);
		assertEquals(View.GONE, bar.getVisibility());
		swipe(g, 160, 160);
		assertEquals(View.VISIBLE, bar.getVisibility());
		Touch.tap(g, "更多");
		android.widget.PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		pop.getContentView().findViewById(R.id.save_layout).performClick();
		assertTrue(Idle.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("保存成功，文件路径: /EooJoke/")));
		// The toast ends with the saved path, which is relative to external storage and inside the
		// /EooJoke/ folder.
		String path = ShadowToast.getTextOfLatestToast().substring("保存成功，文件路径: ".length());
		// The saved name keeps the image's own file name.
		assertTrue(path.endsWith("4b_400x300.png"));
		java.io.File f = new java.io.File(android.os.Environment.getExternalStorageDirectory(), path);
		assertTrue(f.length() > 0);
		Touch.tap(g, "返回");
		assertTrue(g.isFinishing());
	}

	// job 12: a GIF and a tall image get their own views in the gallery (not the photo view), and save too
	@Test
	public void galleryGifAndTallImages() throws Exception {
		for (String name : new String[] {"2_240x240.gif", "3_300x1200.jpg"}) {
			// Each name's first digit is the joke id passed to pic(); the full name is what must
			// appear in the loaded URL and at the end of the save toast.
			PicInfo p = pic(0, name.charAt(0) - '0');
			GalleryActivity g = Robolectric.buildActivity(GalleryActivity.class, new Intent(RuntimeEnvironment.getApplication(),
					GalleryActivity.class).putExtra("data", new java.util.ArrayList<>(p.getImages())).putExtra("index", 0)).setup().get();
			ImageView gifView = (ImageView) g.findViewById(R.id.gif_view);
			android.webkit.WebView web = (android.webkit.WebView) g.findViewById(R.id.web_view);
			assertTrue(Idle.until(() -> name.endsWith(".gif") ? gifView.getDrawable() instanceof pl.droidsonroids.gif.GifDrawable
					: ("http://static.example/j/" + name).equals(shadowOf(web).getLastLoadedUrl()) && web.getVisibility() == View.VISIBLE));
			// Neither a GIF nor a tall image may use the photo view.
			assertEquals(View.GONE, g.findViewById(R.id.photo_view).getVisibility());
			Touch.tap(g, "更多");
			shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.save_layout).performClick();
			assertTrue(Idle.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("_" + name)));
		}
	}

	// job 12: a local image is saved, not deleted; an item without a URL gets a page; the gallery survives recreation
	@Test
	public void galleryKeepsLocalImageEmptyItemAndRecreation() throws Exception {
		// A 40x30 PNG written to the cache dir serves as a local image.
		java.io.File local = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "local.png");
		try (java.io.FileOutputStream out = new java.io.FileOutputStream(local)) {
			android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
		}
		ImageInfo saved = new ImageInfo();
		saved.setUrl("file:///" + local.getAbsolutePath());
		// The second ImageInfo has no URL; the title "1 / 2" after recreation shows it still
		// counts as a page.
		java.util.ArrayList<ImageInfo> items = new java.util.ArrayList<>(java.util.Arrays.asList(saved, new ImageInfo()));
		ActivityController<GalleryActivity> c = Robolectric.buildActivity(GalleryActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				GalleryActivity.class).putExtra("data", items).putExtra("index", 0)).setup();
		Touch.tap(c.get(), "更多");
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.save_layout).performClick();
		assertTrue(Idle.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("保存成功")));
		assertTrue(local.exists());
		// recreate() destroys and rebuilds the activity; the checks that follow read the new
		// instance through c.get().
		c.recreate();
		assertEquals("1 / 2", ((TextView) c.get().findViewById(R.id.text_title)).getText().toString());
		ViewGroup pages = (ViewGroup) c.get().findViewById(R.id.viewpager);
		// Any page whose photo_view holds a bitmap shows the local image loaded again after
		// recreation.
		assertTrue(Idle.until(() -> {
			for (int i = 0; i < pages.getChildCount(); i++) {
				if (((ImageView) pages.getChildAt(i).findViewById(R.id.photo_view)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable) return true;
			}
			return false;
		}));
	}

	/**
	 * Sends a horizontal gesture to the whole activity at y=300: DOWN (action 0) at fromX, then
	 * four MOVE (action 2) steps 20 ms apart, each a quarter of the way, then UP (action 1) at toX
	 * at 100 ms. For example, 420 to 40 moves through 325, 230, 135 and 40; equal ends make a
	 * gesture that does not move.
	 */
	static void swipe(Activity a, float fromX, float toX) {
		long t = android.os.SystemClock.uptimeMillis();
		a.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, 0, fromX, 300, 0));
		for (int i = 1; i <= 4; i++) {
			a.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 20, 2, fromX + (toX - fromX) * i / 4, 300, 0));
		}
		a.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, 1, toX, 300, 0));
	}

	/**
	 * Same shape as swipe() but vertical, at x=100, and sent straight to v; for example, 300 to
	 * 100 moves through 250, 200, 150 and 100.
	 */
	static void drag(View v, float fromY, float toY) {
		long t = android.os.SystemClock.uptimeMillis();
		v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, 0, 100, fromY, 0));
		for (int i = 1; i <= 4; i++) {
			v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 20, 2, 100, fromY + (toY - fromY) * i / 4, 0));
		}
		v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, 1, 100, toY, 0));
	}

	static CommentActivity comment(long jokeId, int type) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class)
				.putExtra("joke_id", jokeId).putExtra("joke_type", type);
		return Robolectric.buildActivity(CommentActivity.class, i).setup().get();
	}

	/** Types text into the comment screen the detail started, sends it and hands the result back. */
	static void send(JokeDetailActivity detail, String words) throws Exception {
		// The detail must already have started CommentActivity for a result, or there is no
		// request to take.
		ShadowActivity.IntentForResult req = shadowOf(detail).getNextStartedActivityForResult();
		CommentActivity c = Robolectric.buildActivity(CommentActivity.class, req.intent).setup().get();
		((TextView) c.findViewById(R.id.comment_input)).setText(words);
		Touch.tap(c, "确定");
		assertTrue(Idle.until(() -> c.isFinishing()));
		// 200 is the result code the comment screen sets after a successful send, and the detail
		// receives the same code back.
		assertEquals(200, shadowOf(c).getResultCode());
		// This delivers the comment screen's result intent to the detail as the finished
		// activity's result.
		shadowOf(detail).receiveResult(req.intent, 200, shadowOf(c).getResultIntent());
	}

	/**
	 * Reads the type's joke list from the stub and maps the joke with the given id the way the
	 * list screens do. The id becomes the index and the title becomes the thumb URL. The content
	 * becomes the image URL, the decoded urls become the images, the time becomes the title, the
	 * comment count becomes the width and the type becomes the height. It throws AssertionError
	 * when no joke has that id.
	 */
	static PicInfo pic(int type, int id) throws Exception {
		for (PicsModel m : JsonParser.parsePics(Stub.get("http://api.example/getJokePics?jokeType=" + type))) {
			if (m.getId() != id) continue;
			PicInfo p = new PicInfo();
			p.setIndex(m.getId());
			p.setThumbUrl(m.getTitle());
			p.setImageUrl(m.getContent());
			p.setImages(AvatarDisplayOptions.decodeImages(m.getUrls()));
			p.setTitle(m.getTime());
			p.setWidth(m.getCommentNum());
			p.setHeight(type);
			return p;
		}
		throw new AssertionError("no joke " + id);
	}

	static JokeDetailActivity open(PicInfo p, int index) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), JokeDetailActivity.class)
				.putExtra("data", p).putExtra("index", index).putExtra("to_comment", false);
		return Robolectric.buildActivity(JokeDetailActivity.class, i).setup().get();
	}

	static String text(Activity a) {
		StringBuilder b = new StringBuilder();
		// Each shown TextView adds its text and a newline, depth first; empty ones still add a
		// blank line.
		collect(a.getWindow().getDecorView(), b);
		return b.toString();
	}

	static void collect(View v, StringBuilder out) {
		if (v instanceof TextView && v.isShown()) out.append(((TextView) v).getText()).append('\n');
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
		}
	}

	/**
	 * Depth-first search returning the first shown ListView, or null; hidden tabs' lists are
	 * skipped.
	 */
	static ListView findList(View view) {
		if (view instanceof ListView && view.isShown()) return (ListView) view;
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				ListView found = findList(((ViewGroup) view).getChildAt(i));
				if (found != null) return found;
			}
		}
		return null;
	}
}
