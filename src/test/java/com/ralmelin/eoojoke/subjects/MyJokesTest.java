/*
 * Exercises the menu screens for favourite jokes and for the signed-in user's own jokes. Each test
 * builds the main activity and opens a screen through open, which replays the intent that the menu
 * click started. It then watches that screen's list: rows counts the data rows without header and
 * footer, and footer reads the footer text to tell whether more pages are expected. A network
 * failure is forced by setting http.proxyPort to 1 and is undone in finally.
 */
package com.ralmelin.eoojoke.subjects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.table.TableUtils;
import com.ralmelin.eoojoke.MainActivity2;
import com.ralmelin.eoojoke.R;
import com.ralmelin.eoojoke.content.detail.JokeDetailActivity;
import com.ralmelin.eoojoke.content.favorite.FavoriteManager;
import com.ralmelin.eoojoke.content.me.FavActivity;
import com.ralmelin.eoojoke.content.me.UserJokeActivity;
import com.ralmelin.eoojoke.content.model.FavModel;
import com.ralmelin.eoojoke.content.picture.model.PicInfo;
import com.ralmelin.eoojoke.db.EooDataBaseHelper;
import com.ralmelin.eoojoke.testutil.Idle;
import com.ralmelin.eoojoke.testutil.Session;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyJokesTest {

	@Before
	public void setUp() throws Exception {
		// Favourites are stored in the app's database through ORMLite, and clearing the table
		// keeps one test's star out of the next test.
		TableUtils.clearTable(OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(),
				EooDataBaseHelper.class).getConnectionSource(), FavModel.class);
		Session.reset();
	}

	// job 24: a joke starred in the first tab shows on the menu's favourite jokes; row actions as in the lists
	@Test
	public void favouriteJokesFromServerWithRowActions() throws Exception {
		MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
		ListView tab = findList(main.getWindow().getDecorView());
		// Waits until a row with a favourite button is laid out; findViewById returns the first
		// such button it finds.
		assertTrue(Idle.until(() -> tab.findViewById(R.id.favBtnContainer) != null));
		View star = tab.findViewById(R.id.favBtnContainer);
		// getPositionForView maps the button back to its row, so the joke compared later is the
		// one whose star was clicked.
		PicInfo joke = (PicInfo) tab.getItemAtPosition(tab.getPositionForView(star));
		star.performClick();
		FavActivity fav = (FavActivity) open(main, R.id.title_fav, FavActivity.class);
		ListView list = findList(fav.getWindow().getDecorView());
		// Position 0 of the favourites list is a header row, so the single favourite sits at
		// position 1.
		assertTrue(Idle.until(() -> rows(list) == 1 && list.findViewById(R.id.likeBtn) != null));
		PicInfo row = (PicInfo) list.getItemAtPosition(1);
		assertEquals(joke.getIndex(), row.getIndex());
		// The row's title text is compared against the value that getImageUrl returns for the
		// starred joke.
		assertEquals(joke.getImageUrl(), ((TextView) list.findViewById(R.id.titleTextView)).getText().toString());
		// A plain row click opens the detail with to_comment false, while the share button below
		// opens it with to_comment true.
		list.performItemClick(list.getChildAt(1), 1, 0);
		assertDetail(fav, joke.getIndex(), false);
		list.findViewById(R.id.shareBtnContainer).performClick();
		assertDetail(fav, joke.getIndex(), true);
		list.findViewById(R.id.likeBtn).performClick();
		assertEquals("onLike", ShadowToast.getTextOfLatestToast());
		list.findViewById(R.id.downloadBtn).performClick();
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
		// Clicking the star again on this list is expected to remove the favourite; isFav is
		// queried with the row's index and its getHeight value.
		list.findViewById(R.id.favBtnContainer).performClick();
		assertFalse(FavoriteManager.getInstance().isFav(joke.getIndex(), row.getHeight()));
	}

	// job 24 errors: no favourites ends the refresh empty; a failed load says so and keeps loading possible
	@Test
	public void favouriteJokesNoneAndFailedLoad() throws Exception {
		MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
		ListView list = findList(open(main, R.id.title_fav, FavActivity.class).getWindow().getDecorView());
		// With nothing stored, the load ends at once with the no-more footer text and no rows.
		assertTrue(Idle.until(() -> "没有更多数据了".equals(footer(list))));
		assertEquals(0, rows(list));
		// A stored favourite makes the next screen ask the server, and that request fails under
		// the proxy setting.
		FavoriteManager.getInstance().addFav(1, 0);
		String port = System.getProperty("http.proxyPort");
		System.setProperty("http.proxyPort", "1");
		try {
			ListView failed = findList(open(main, R.id.title_fav, FavActivity.class).getWindow().getDecorView());
			assertTrue(Idle.until(() -> "请检查网络是否正常".equals(ShadowToast.getTextOfLatestToast())));
			assertEquals(0, rows(failed));
			// After a failure the footer goes back to the load-more text, so another load can
			// still be started.
			assertEquals("上拉加载更多", footer(failed));
		} finally {
			System.setProperty("http.proxyPort", port);
		}
	}

	// job 25: the signed-in user's jokes over https, the next page asked when the list comes to rest at its end
	@Test
	public void myJokesPageByPage() throws Exception {
		// Signs in as user 2, whose first page holds the five ids checked below.
		Session.loginAs(2);
		MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
		ListView list = findList(open(main, R.id.title_user_joke, UserJokeActivity.class).getWindow().getDecorView());
		// The load-more footer on a full page means another page will be asked for.
		assertTrue(Idle.until(() -> rows(list) == 5 && "上拉加载更多".equals(footer(list))));
		Set<Long> ids = new HashSet<>();
		for (int i = 1; i <= 5; i++) ids.add((long) ((PicInfo) list.getItemAtPosition(i)).getIndex());
		assertEquals(new HashSet<>(java.util.Arrays.asList(1L, 3L, 11L, 13L, 22L)), ids);
		// The drag is repeated inside the wait until the next page comes back empty and switches
		// the footer to its no-more text; the row count then stays at 5.
		assertTrue(Idle.until(() -> {
			dragUp((View) list.getParent());
			return "没有更多数据了".equals(footer(list));
		}));
		assertEquals(5, rows(list));
	}

	// job 25 error: logged out, my jokes asks nothing and stays empty
	@Test
	public void myJokesLoggedOut() throws Exception {
		MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
		ListView list = findList(open(main, R.id.title_user_joke, UserJokeActivity.class).getWindow().getDecorView());
		// When logged out, the screen finishes loading with the no-more footer and shows no rows.
		assertTrue(Idle.until(() -> "没有更多数据了".equals(footer(list))));
		assertEquals(0, rows(list));
	}

	/**
	 * getNextStartedActivity removes the intent it returns, so each call to open sees only the
	 * screen its own click started.
	 */
	private static Activity open(MainActivity2 main, int menuItem, Class<? extends Activity> screen) {
		main.findViewById(menuItem).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static void assertDetail(Activity from, long id, boolean toComment) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(JokeDetailActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(id, ((PicInfo) intent.getParcelableExtra("data")).getIndex());
		// The default value is the opposite of the expected one, so a missing extra fails the
		// check instead of passing by default.
		assertEquals(toComment, intent.getBooleanExtra("to_comment", !toComment));
	}

	private static int rows(ListView list) {
		// Counts only the wrapped adapter's items, leaving out the header and footer rows that the
		// list adds.
		return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
	}

	private static String footer(ListView list) {
		HeaderViewListAdapter a = (HeaderViewListAdapter) list.getAdapter();
		// The footer is the last position of the header-view adapter, and its first child is
		// expected to be the TextView that shows the load state.
		View v = a.getView(a.getCount() - 1, null, list);
		return ((TextView) ((ViewGroup) v).getChildAt(0)).getText().toString();
	}

	private static void dragUp(View v) {
		// Makes a five-step upward drag on the list's parent, from 80% to 30% of its height over
		// 600 ms. For a height of 1000, the moves pass through y 700, 600, 500, 400 and 300, and
		// the finger lifts at 300.
		float x = v.getWidth() / 2f, y0 = v.getHeight() * 0.8f, y1 = v.getHeight() * 0.3f;
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y0, 0));
		for (int i = 1; i <= 5; i++)
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, x, y0 + (y1 - y0) * i / 5, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, x, y1, 0));
	}

	private static ListView findList(View view) {
		// Uses the same depth-first search for the first list that isShown, so the lists of hidden
		// screens are skipped.
		if (view instanceof ListView && view.isShown()) return (ListView) view;
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			ListView found = findList(((ViewGroup) view).getChildAt(i));
			if (found != null) return found;
		}
		return null;
	}
}
