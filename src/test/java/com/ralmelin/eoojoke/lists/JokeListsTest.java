/*
 * Checks MainActivity2's three joke tabs for pictures, words and things, along with pull to
 * refresh, the all-jokes screen and favourites, starting through Splash each time. Each tab is an
 * int array of its tab button, list and footer button ids. Helpers read rows through the wrapped
 * adapter, so header and footer views are never counted. Expected rows come from the same joke
 * list the app fetches, read with Stub.get. Refresh failures are forced by pointing http.proxyPort
 * at port 1 or at a local socket with a fixed reply.
 */
package com.ralmelin.eoojoke.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ralmelin.eoojoke.MainActivity2;
import com.ralmelin.eoojoke.R;
import com.ralmelin.eoojoke.SplashActivity;
import com.ralmelin.eoojoke.content.all.AllJokesActivity;
import com.ralmelin.eoojoke.content.detail.JokeDetailActivity;
import com.ralmelin.eoojoke.content.favorite.FavoriteManager;
import com.ralmelin.eoojoke.content.model.FavModel;
import com.ralmelin.eoojoke.content.model.PicsModel;
import com.ralmelin.eoojoke.content.model.ThingsModel;
import com.ralmelin.eoojoke.content.model.WordsModel;
import com.ralmelin.eoojoke.content.picture.model.PicInfo;
import com.ralmelin.eoojoke.db.EooDB;
import com.ralmelin.eoojoke.testutil.Idle;
import com.ralmelin.eoojoke.testutil.Session;
import com.ralmelin.eoojoke.testutil.Stub;
import com.ralmelin.eoolib.pulltorefresh.PullToRefreshListView;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class JokeListsTest {
	/**
	 * Content of the cache row with id 999; it must show first and then be replaced by server
	 * rows.
	 */
	private static final String OLD = "缓存里的旧笑话";
	private static final String NOTHING_NEW = "已经更新到最新数据了...";
	/**
	 * Order in each tab array: tab button, PullToRefreshListView, footer all-jokes button, read as
	 * tab[0], tab[1] and tab[2].
	 */
	private static final int[] PICS = {R.id.tab_home, R.id.lv_normal, R.id.allJackBtn};
	private static final int[] WORDS = {R.id.tab_category, R.id.recommend_list, R.id.tv_load_more};
	private static final int[] THINGS = {R.id.tab_trending, R.id.picture_list_view, R.id.id_jokes};
	private static final int SHOWN = 4; // rows checked: the newest four

	@Before
	public void setUp() throws Exception {
		Session.reset();
		// Stored favourites are deleted directly from the database so each test starts with none.
		for (FavModel fav : EooDB.getInstance().queryFav()) EooDB.getInstance().deleteFav(fav.getId());
	}

	// Job 4: pictures tab: cache at once, server rows replace it, rows, GIF tag, detail, footer.
	@Test
	public void picturesTabShowsCacheThenServerRows() throws Exception {
		PicsModel stale = new PicsModel();
		stale.setId(999);
		stale.setContent(OLD);
		EooDB.getInstance().insertPics(Collections.singletonList(stale));
		MainActivity2 main = startMain().get();
		ListView list = checkTab(main, PICS, 0, R.id.titleTextView, R.id.shareCountText, R.id.star);
		List<Integer> cached = new ArrayList<Integer>();
		for (PicsModel m : EooDB.getInstance().queryPics()) cached.add(m.getId());
		// Once the server answers, the cache holds exactly the server's ids in server order, so
		// the stale row 999 was dropped, not kept.
		assertEquals(ids(jokes(0)), cached);
		JSONArray server = jokes(0);
		for (int i = 0; i < server.length(); i++) {
			boolean gif = server.getJSONObject(i).getString("picUrl").contains(".gif,");
			// Each row is scrolled into view before it is checked, because row() finds only
			// laid-out children.
			list.setSelection(i);
			Idle.run(60);
			ImageView image = (ImageView) row(list, i).findViewById(R.id.imageView1);
			// The image must hold something other than the avatar_normal placeholder.
			assertTrue("row " + i + " shows its picture", Idle.until(() -> image.getDrawable() != null
					&& shadowOf(image.getDrawable()).getCreatedFromResId() != R.drawable.avatar_normal));
			assertEquals(gif, drawsGifTag(image));
		}
	}

	// Job 5: words tab.
	@Test
	public void wordsTabShowsCacheThenServerRows() throws Exception {
		WordsModel stale = new WordsModel();
		stale.setId(999);
		stale.setContent(OLD);
		EooDB.getInstance().insertWords(Collections.singletonList(stale));
		checkTab(startMain().get(), WORDS, 1, R.id.tv_title, R.id.tv_description, R.id.img_fav);
		List<Integer> cached = new ArrayList<Integer>();
		for (WordsModel m : EooDB.getInstance().queryWords()) cached.add(m.getId());
		assertEquals(ids(jokes(1)), cached);
	}

	// Job 6: things tab.
	@Test
	public void thingsTabShowsCacheThenServerRows() throws Exception {
		ThingsModel stale = new ThingsModel();
		stale.setId(999);
		stale.setContent(OLD);
		EooDB.getInstance().insertThings(Collections.singletonList(stale));
		checkTab(startMain().get(), THINGS, 2, R.id.titleTextView, R.id.shareCountText, R.id.star);
		List<Integer> cached = new ArrayList<Integer>();
		for (ThingsModel m : EooDB.getInstance().queryThings()) cached.add(m.getId());
		assertEquals(ids(jokes(2)), cached);
	}

	// Jobs 4-6: a pull answered with nothing new, a failed network, an HTTP error, a timeout.
	@Test
	public void pullRefreshEmptyOrFailedShowsToastsAndKeepsRows() throws Exception {
		MainActivity2 main = startMain().get();
		for (int[] tab : new int[][] {PICS, WORDS, THINGS}) {
			// The reset makes the null check below refer only to this tab's load.
			ShadowToast.reset();
			ListView list = loadedList(main, tab);
			assertNull("rows came: no nothing-new toast", ShadowToast.getTextOfLatestToast());
			PullToRefreshListView view = (PullToRefreshListView) main.findViewById(tab[1]);
			List<Integer> shown = ids(list);
			// A 200 reply whose body is an empty JSON array gives the nothing-new toast.
			pullThrough(view, fakeServer("200 OK\r\nContent-Length: 2\r\n\r\n[]"), NOTHING_NEW);
			// Nothing listens on port 1, so the connection fails and the network toast shows.
			pullThrough(view, 1, "请检查网络是否正常");
			// A 404 reply shows its status code and reason.
			pullThrough(view, fakeServer("404 Not Found\r\nContent-Length: 0\r\n\r\n"), "404 : Not Found");
			// None of the three failures changes the rows on screen.
			assertEquals(shown, ids(list));
		}
		ListView list = loadedList(main, PICS);
		// fakeServer(null) reads the request but never replies, so the request times out.
		pullThrough((PullToRefreshListView) main.findViewById(R.id.lv_normal), fakeServer(null), "请求超时");
		// After the timeout both the list and the cache still hold all of the server's rows.
		assertEquals(jokes(0).length(), rows(list));
		List<Integer> cached = new ArrayList<Integer>();
		for (PicsModel m : EooDB.getInstance().queryPics()) cached.add(m.getId());
		assertEquals(ids(jokes(0)), cached);
	}

	// Job 3: a single tap on the current tab does nothing; a double tap scrolls to the top and refreshes.
	@Test
	@Config(qualifiers = "h470dp")
	public void doubleTapOnCurrentTabGoesToTopAndRefreshes() throws Exception {
		MainActivity2 main = startMain().get();
		ListView list = loadedList(main, PICS);
		// The pull-to-refresh view's first child is its header, shown only while a refresh runs.
		View header = ((PullToRefreshListView) main.findViewById(R.id.lv_normal)).getChildAt(0);
		// Selecting position rows(list), past the last item, scrolls to the end so the first
		// visible position leaves 0.
		list.setSelection(rows(list));
		assertTrue(Idle.until(() -> list.getFirstVisiblePosition() > 0));
		View tab = main.findViewById(R.id.tab_home);
		tap(tab);
		Idle.run(500);
		// A lone tap, with 500 ms to be handled, must neither show the header nor move the list.
		assertFalse(header.isShown());
		assertTrue(list.getFirstVisiblePosition() > 0);
		tap(tab);
		// Taps 100 ms apart count as a double tap.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
		tap(tab);
		assertTrue(Idle.until(() -> header.isShown()
				&& ((TextView) header).getText().toString().startsWith("正在刷新")));
		// After the refresh the header hides and the list is back at its top.
		assertTrue(Idle.until(() -> !header.isShown() && list.getFirstVisiblePosition() == 0));
	}

	// Job 7: a tab's footer opens all jokes of its type, paged on scrolling until the server has no more.
	@Test
	public void allJokesPagesOnScrollUntilServerHasNoMore() throws Exception {
		MainActivity2 main = startMain().get();
		loadedList(main, PICS);
		main.findViewById(R.id.allJackBtn).performClick();
		Activity all = Robolectric.buildActivity(AllJokesActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		PullToRefreshListView view = (PullToRefreshListView) all.findViewById(R.id.list);
		ListView list = view.getRefreshableView();
		List<Integer> server = ids(jokes(0));
		// The all-jokes list starts with a page of 10 rows.
		assertTrue(Idle.until(() -> rows(list) == 10 && list.getChildCount() > 1));
		assertTrue(Idle.until(() -> {
			// Each poll drags up 260 px to reach the end and load the next page, until every
			// server row is present and the footer row after the last item is laid out.
			drag(view, 300, 40);
			return rows(list) == server.size() && row(list, rows(list)) != null;
		}));
		assertEquals(server, ids(list));
		// The footer's first child holds its status text.
		TextView footer = (TextView) ((android.view.ViewGroup) row(list, rows(list))).getChildAt(0);
		assertTrue(Idle.until(() -> "没有更多数据了".equals(footer.getText().toString())));
		// A drag after the last page must leave the no-more text unchanged.
		drag(view, 300, 40);
		assertEquals("没有更多数据了", footer.getText().toString());
	}

	// Job 8: favourite on, off, on again from the lists; the star follows; it holds after a restart.
	@Test
	public void favouriteToggledTwiceAndKeptAfterRestart() throws Exception {
		ActivityController<MainActivity2> run = startMain();
		ListView list = loadedList(run.get(), PICS);
		int id = item(list, 0).getIndex();
		for (boolean on : new boolean[] {true, false, true}) {
			// Three clicks turn the favourite on, off and on again; each time the star and the
			// stored count, 1 or 0, must agree.
			row(list, 0).findViewById(R.id.favBtnContainer).performClick();
			assertStar(row(list, 0).findViewById(R.id.star), on);
			assertFavs(id, 0, on ? 1 : 0);
		}
		// Teardown, a session reset and a fresh start mean the star can come only from what was
		// stored.
		run.pause().stop().destroy();
		Session.reset();
		run = startMain();
		list = loadedList(run.get(), PICS);
		assertEquals(id, item(list, 0).getIndex());
		assertStar(row(list, 0).findViewById(R.id.star), true);
		row(list, 0).findViewById(R.id.favBtnContainer).performClick();
		assertStar(row(list, 0).findViewById(R.id.star), false);
		assertFavs(id, 0, 0);
		ListView words = loadedList(run.get(), WORDS);
		int wordId = item(words, 1).getIndex();
		// On the words tab the favourite control is btn_share and its star is img_fav. The stored
		// type is 1, so the same id under type 0 is not a favourite.
		row(words, 1).findViewById(R.id.btn_share).performClick();
		assertStar(row(words, 1).findViewById(R.id.img_fav), true);
		assertFavs(wordId, 1, 1);
		assertFalse(FavoriteManager.getInstance().isFav(wordId, 0));
	}

	/**
	 * Switches to a tab and checks the cached row first, then waits until the rows match the
	 * server's ids in order with more than SHOWN children laid out. It checks text, comment count
	 * and star on the newest four rows, then the detail and all-jokes intents, and scrolls back to
	 * the top. It returns the tab's inner ListView.
	 */
	private ListView checkTab(MainActivity2 main, int[] tab, int type, int text, int count, int star)
			throws Exception {
		main.findViewById(tab[0]).performClick();
		// idle() runs the main looper's pending tasks, so the tab switch and cache load are done
		// before the first read.
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = ((PullToRefreshListView) main.findViewById(tab[1])).getRefreshableView();
		assertEquals("the cache shows at once", OLD, item(list, 0).getImageUrl());
		JSONArray server = jokes(type);
		assertTrue(Idle.until(() -> ids(list).equals(ids(server)) && list.getChildCount() > SHOWN));
		for (int i = 0; i < SHOWN; i++) {
			View row = row(list, i);
			assertEquals(server.getJSONObject(i).getString("content"),
					((TextView) row.findViewById(text)).getText().toString());
			assertEquals(server.getJSONObject(i).getString("commentNum"),
					((TextView) row.findViewById(count)).getText().toString());
			assertStar(row.findViewById(star), false);
		}
		// Adapter position 2 is wrapped item 1 behind the one header view, which the id check
		// below confirms.
		list.performItemClick(row(list, 1), 2, 0);
		Intent detail = shadowOf(main).getNextStartedActivity();
		assertEquals(JokeDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(server.getJSONObject(1).getInt("id"), ((PicInfo) detail.getParcelableExtra("data")).getIndex());
		// Selecting the position after the last item brings the footer button into view.
		list.setSelection(rows(list));
		assertTrue(Idle.until(() -> main.findViewById(tab[2]).isShown()));
		main.findViewById(tab[2]).performClick();
		Intent all = shadowOf(main).getNextStartedActivity();
		assertEquals(AllJokesActivity.class.getName(), all.getComponent().getClassName());
		assertEquals(type, all.getIntExtra("joke_type", -1));
		list.setSelection(0);
		assertTrue(Idle.until(() -> list.getFirstVisiblePosition() == 0 && list.getChildCount() > SHOWN));
		return list;
	}

	/**
	 * Launches the way the launcher does and returns the controller, so a test can pause, stop and
	 * destroy the activity later.
	 */
	private static ActivityController<MainActivity2> startMain() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.ralmelin.eoojoke");
		Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
		assertTrue(Idle.until(splash::isFinishing));
		ActivityController<MainActivity2> main = Robolectric.buildActivity(MainActivity2.class,
				shadowOf(splash).getNextStartedActivity()).setup();
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	private static ListView loadedList(MainActivity2 main, int[] tab) throws Exception {
		main.findViewById(tab[0]).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		PullToRefreshListView view = (PullToRefreshListView) main.findViewById(tab[1]);
		ListView list = view.getRefreshableView();
		// The footer button's parent is the footer row whose visibility is awaited.
		View footer = (View) list.findViewById(tab[2]).getParent();
		// Ready means the footer is visible, rows are loaded and laid out, and the refresh header
		// is hidden; Idle.run(100) then lets the last layout settle.
		assertTrue(Idle.until(() -> footer.getVisibility() == View.VISIBLE && rows(list) > 0
				&& list.getChildCount() > 1 && !view.getChildAt(0).isShown()));
		Idle.run(100);
		return list;
	}

	/**
	 * Sets http.proxyPort to port and drags down 400 px to start a refresh. It then waits for the
	 * expected toast and for the header to hide, and restores the old port afterwards.
	 */
	private static void pullThrough(PullToRefreshListView view, int port, String toast) throws Exception {
		String old = System.getProperty("http.proxyPort");
		ShadowToast.reset();
		System.setProperty("http.proxyPort", String.valueOf(port));
		try {
			drag(view, 20, 420);
			assertTrue(view.getChildAt(0).isShown());
			// The timeout toast appears only after the request times out, so 9 seconds of idle
			// pass first.
			if ("请求超时".equals(toast)) Idle.run(9000);
			assertTrue(toast, Idle.until(() -> toast.equals(ShadowToast.getTextOfLatestToast())));
			assertTrue(Idle.until(() -> !view.getChildAt(0).isShown()));
		} finally {
			System.setProperty("http.proxyPort", old);
		}
	}

	/**
	 * Opens a loopback server on a free port with a backlog of 10, and a daemon thread serves each
	 * connection in turn. The thread reads request lines up to the blank line, then writes
	 * "HTTP/1.1 " plus reply and closes the socket. With a null reply the socket stays open
	 * unanswered. Any exception ends the thread silently. Returns the chosen port.
	 */
	private static int fakeServer(String reply) throws Exception {
		ServerSocket server = new ServerSocket(0, 10, InetAddress.getLoopbackAddress());
		Thread thread = new Thread(() -> {
			try {
				while (true) {
					Socket s = server.accept();
					BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
					// The blank line ends the request headers; no body is read.
					while (!in.readLine().isEmpty()) {
					}
					if (reply != null) {
						s.getOutputStream().write(("HTTP/1.1 " + reply).getBytes(StandardCharsets.UTF_8));
						s.close();
					}
				}
			} catch (Exception e) {
			}
		});
		// As a daemon, the endless accept loop does not keep the JVM alive after the tests.
		thread.setDaemon(true);
		thread.start();
		return server.getLocalPort();
	}

	/**
	 * Vertical gesture at the view's horizontal centre: DOWN at fromY, ten MOVE steps 30 ms apart,
	 * then UP at 330 ms. For example, 20 to 420 moves 40 px per step: 60, 100, and so on up to
	 * 420.
	 */
	private static void drag(View view, float fromY, float toY) {
		long t = SystemClock.uptimeMillis();
		float x = view.getWidth() / 2f;
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
		for (int i = 1; i <= 10; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30 * i, MotionEvent.ACTION_MOVE, x,
					fromY + (toY - fromY) * i / 10, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 330, MotionEvent.ACTION_UP, x, toY, 0));
	}

	/**
	 * DOWN and UP at (10, 10) 50 ms apart; tap() called twice 100 ms apart makes the double tap
	 * above.
	 */
	private static void tap(View view) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
	}

	/**
	 * Draws the image into a 300x300 canvas and reports whether the first text drawn is "GIF",
	 * using the shadow canvas's record of drawn text.
	 */
	private static boolean drawsGifTag(ImageView image) {
		Canvas canvas = new Canvas(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888));
		image.draw(canvas);
		return shadowOf(canvas).getTextHistoryCount() > 0 && "GIF".equals(shadowOf(canvas).getDrawnTextEvent(0).text);
	}

	/**
	 * The star is compared by the resource id its drawable was created from: fav_icon_selected
	 * when on, fav_icon when off.
	 */
	private static void assertStar(View star, boolean on) {
		assertEquals(on ? R.drawable.fav_icon_selected : R.drawable.fav_icon,
				shadowOf(((ImageView) star).getDrawable()).getCreatedFromResId());
	}

	/**
	 * Counts stored favourites matching both id and type, and requires FavoriteManager to agree on
	 * whether any exist.
	 */
	private static void assertFavs(int jokeId, int type, int stored) {
		int n = 0;
		for (FavModel fav : EooDB.getInstance().queryFav()) {
			if (fav.getJokeId() == jokeId && fav.getJokeType() == type) n++;
		}
		assertEquals(stored, n);
		assertEquals(stored > 0, FavoriteManager.getInstance().isFav(jokeId, type));
	}

	/**
	 * Every type is read from getJokePics, differing only in jokeType.
	 */
	private static JSONArray jokes(int type) throws Exception {
		return new JSONArray(Stub.get("http://api.example/getJokePics?jokeType=" + type));
	}

	private static ListAdapter wrapped(ListView list) {
		return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
	}

	private static int rows(ListView list) {
		return wrapped(list).getCount();
	}

	private static PicInfo item(ListView list, int i) {
		return (PicInfo) wrapped(list).getItem(i);
	}

	/**
	 * Turns an item index into a child index by adding the header count and subtracting the first
	 * visible position; for example, item 3 with one header and first visible 2 is child 2. It
	 * returns null when that row is not laid out.
	 */
	private static View row(ListView list, int i) {
		return list.getChildAt(i + list.getHeaderViewsCount() - list.getFirstVisiblePosition());
	}

	private static List<Integer> ids(ListView list) {
		List<Integer> ids = new ArrayList<Integer>();
		for (int i = 0; i < rows(list); i++) ids.add(item(list, i).getIndex());
		return ids;
	}

	private static List<Integer> ids(JSONArray jokes) throws Exception {
		List<Integer> ids = new ArrayList<Integer>();
		for (int i = 0; i < jokes.length(); i++) ids.add(jokes.getJSONObject(i).getInt("id"));
		return ids;
	}
}
