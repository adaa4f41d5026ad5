/*
 * Exercises the subject pager on the main screen, the subject list it opens, and the
 * favourite-subjects screen. Pages are found by their content rather than their position. list
 * finds the ListView whose adapter holds a SubjectInfo with a given title, rows flattens that list
 * into "text|image urls" strings, and shown finds a visible marker view such as the start or end
 * marker. Tests move the pager with setCurrentItem and wait with Idle.until for pages to load.
 */
package com.ralmelin.eoojoke.subjects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.ralmelin.eoojoke.MainActivity2;
import com.ralmelin.eoojoke.R;
import com.ralmelin.eoojoke.common.view.TitleBar;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.ralmelin.eoojoke.content.me.FavSubjectActivity;
import com.ralmelin.eoojoke.content.model.FavSubjectModel;
import com.ralmelin.eoojoke.content.model.SubjectInfoModel;
import com.ralmelin.eoojoke.content.model.SubjectStubModel;
import com.ralmelin.eoojoke.content.picture.model.ImageInfo;
import com.ralmelin.eoojoke.content.subject.SubjectListActivity;
import com.ralmelin.eoojoke.content.subject.model.SubjectInfo;
import com.ralmelin.eoojoke.content.util.AvatarDisplayOptions;
import com.ralmelin.eoojoke.db.EooDB;
import com.ralmelin.eoojoke.db.EooDataBaseHelper;
import com.ralmelin.eoojoke.testutil.Idle;
import com.ralmelin.eoojoke.testutil.Session;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SubjectsTest {
	/**
	 * Title of the subject whose rows are checked most often; IMG is the prefix of the expected
	 * image urls.
	 */
	private static final String S1 = "今日囧图精选", IMG = "http://static.example/s/";

	@Before
	public void setUp() throws Exception {
		Session.reset();
		ConnectionSource db = OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(),
				EooDataBaseHelper.class).getConnectionSource();
		// Subject stubs, their contents and favourites are all cached in the database, and
		// clearing them keeps one test from reading another's data.
		for (Class<?> table : new Class<?>[] {SubjectStubModel.class, SubjectInfoModel.class, FavSubjectModel.class})
			TableUtils.clearTable(db, table);
	}

	// job 21: header busy while loading, text with images in place, swipe, end marker, next, newest, cache
	@Test
	public void subjectTabPagesAndMarkers() throws Exception {
		MainActivity2 main = openTab();
		TitleBar bar = (TitleBar) main.findViewById(R.id.title_bar);
		// The title bar shows loading right after the tab opens, before the first page arrives.
		assertTrue(bar.isLoading());
		ViewPager pager = (ViewPager) main.findViewById(R.id.view_pager);
		// Thirteen pages are present once the data is in; a failed load leaves three, as the next
		// test checks.
		assertTrue(Idle.until(() -> pager.getAdapter().getCount() == 13 && rows(pager, S1) != null));
		assertFalse(bar.isLoading());
		assertEquals(Arrays.asList("|", "早上好！先来一张提提神。|", "这位同学的发型，是被风吹的吗？|" + IMG + "1a_400x300.jpg",
				"最后这张，请自行体会。|" + IMG + "1b_300x400.jpg", "|"), rows(pager, S1));
		// The load also fills the database with ten subjects and a single stored entry for subject
		// 1, which the list shows as the five rows above.
		assertEquals(10, EooDB.getInstance().querySubject().size());
		assertEquals(1, EooDB.getInstance().querySubjectInfo(1).size());
		pager.setCurrentItem(2);
		assertTrue(Idle.until(() -> rows(pager, "办公室的那些事") != null));
		// Asking for page 12 leaves the pager on page 11, where the end marker is shown.
		pager.setCurrentItem(12);
		assertEquals(11, pager.getCurrentItem());
		// The end marker's next button goes back to page 1.
		shown(pager, R.id.end_marker).findViewById(R.id.btn_next).performClick();
		assertEquals(1, pager.getCurrentItem());
		// Page 0 is not kept: the pager returns to page 1, shows the already-newest toast and does
		// not start loading.
		pager.setCurrentItem(0);
		assertEquals(1, pager.getCurrentItem());
		assertEquals("已经是最新内容", ShadowToast.getTextOfLatestToast());
		assertFalse(bar.isLoading());
	}

	// job 21 errors: a failed first load shows the start marker, swiping back retries, the next start reads the cache
	@Test
	public void failedLoadStartMarkerRetryAndCache() throws Exception {
		String port = System.getProperty("http.proxyPort");
		System.setProperty("http.proxyPort", "1");
		ViewPager pager;
		try {
			pager = (ViewPager) openTab().findViewById(R.id.view_pager);
			// With the network failing, the pager holds only three pages and shows the start
			// marker.
			assertTrue(Idle.until(() -> pager.getAdapter().getCount() == 3 && shown(pager, R.id.start_marker) != null));
			assertEquals("请检查网络是否正常", ShadowToast.getTextOfLatestToast());
		} finally {
			System.setProperty("http.proxyPort", port);
		}
		// Swiping back to page 0 retries the load, now with the network restored.
		pager.setCurrentItem(0);
		assertTrue(Idle.until(() -> pager.getAdapter().getCount() == 13 && rows(pager, S1) != null));
		// Clearing toasts makes the next assertion prove that the second start shows its own
		// network toast.
		ShadowToast.reset();
		System.setProperty("http.proxyPort", "1");
		try {
			// Even though the request fails, the pages come from the database that the retry
			// filled.
			ViewPager next = (ViewPager) openTab().findViewById(R.id.view_pager);
			assertTrue(Idle.until(() -> next.getAdapter().getCount() == 13 && rows(next, S1) != null));
			assertEquals("请检查网络是否正常", ShadowToast.getTextOfLatestToast());
		} finally {
			System.setProperty("http.proxyPort", port);
		}
	}

	// job 21: a subject with no <image> marker shows each of its images once
	@Test
	public void subjectWithoutMarkersShowsEachImageOnce() throws Exception {
		SubjectInfo info = new SubjectInfo();
		info.setId(101);
		info.setSubjectId(1);
		info.setTitle(S1);
		info.setContent("没有标记");
		// decodeImages reads semicolon-separated entries, each a url and a size, so this call
		// gives two images.
		info.setImageUrls(AvatarDisplayOptions.decodeImages(IMG + "a.jpg,400x300;" + IMG + "b.jpg,400x300"));
		EooDB.getInstance().insertSubjectInfo(Collections.singletonList(info));
		ViewPager pager = (ViewPager) openTab().findViewById(R.id.view_pager);
		assertTrue(Idle.until(() -> rows(pager, S1) != null));
		// Without markers, the text goes in the first row with the first image, each further image
		// gets a row of its own, and the list ends with an empty row.
		assertEquals(Arrays.asList("没有标记|" + IMG + "a.jpg", "|" + IMG + "b.jpg", "|"), rows(pager, S1));
	}

	// job 22: the end marker's button opens the subject list: paged, "已经到底了" at the end
	@Test
	public void subjectListPagesToTheEnd() throws Exception {
		MainActivity2 main = openTab();
		ViewPager tab = (ViewPager) main.findViewById(R.id.view_pager);
		assertTrue(Idle.until(() -> tab.getAdapter().getCount() == 13));
		// Moving to the last page brings up the end marker, whose fav button opens the subject
		// list.
		tab.setCurrentItem(12);
		shown(tab, R.id.end_marker).findViewById(R.id.btn_fav).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(SubjectListActivity.class.getName(), intent.getComponent().getClassName());
		Activity list = Robolectric.buildActivity(SubjectListActivity.class, intent).setup().get();
		ViewPager pager = (ViewPager) list.findViewById(R.id.view_pager);
		// The subject list starts with four pages.
		assertTrue(Idle.until(() -> pager.getAdapter().getCount() == 4 && rows(pager, "健身房") != null));
		pager.setCurrentItem(2);
		assertTrue(Idle.until(() -> rows(pager, "相亲现场") != null));
		// Moving past the last subject page shows the reached-the-end toast, and the pager stays
		// on page 2 with no pages added.
		pager.setCurrentItem(3);
		assertTrue(Idle.until(() -> "已经到底了".equals(ShadowToast.getTextOfLatestToast())));
		assertEquals(2, pager.getCurrentItem());
		assertEquals(4, pager.getAdapter().getCount());
	}

	// job 23: the last row favourites a subject on and off; the menu's favourite subjects pages through them
	@Test
	public void favouriteSubjectsOnOffAndScreen() throws Exception {
		MainActivity2 main = openTab();
		// With no favourites, the favourites screen shows its start marker.
		ViewPager none = openFavSubjects(main);
		assertTrue(Idle.until(() -> shown(none, R.id.start_marker) != null));
		ViewPager pager = (ViewPager) main.findViewById(R.id.view_pager);
		assertTrue(Idle.until(() -> rows(pager, S1) != null));
		ImageView icon = toggleFav(pager, S1);
		assertEquals("添加收藏成功", ShadowToast.getTextOfLatestToast());
		// getCreatedFromResId tells which drawable the icon was set from: love_subject_add after
		// favouriting, and love_subject_1 after removing.
		assertEquals(R.drawable.love_subject_add, shadowOf(icon.getDrawable()).getCreatedFromResId());
		pager.setCurrentItem(2);
		assertTrue(Idle.until(() -> rows(pager, "办公室的那些事") != null));
		toggleFav(pager, "办公室的那些事");
		ViewPager favs = openFavSubjects(main);
		// Two favourites give four pages here and one favourite gives three later, so the screen
		// has two more pages than favourites in both cases.
		assertTrue(Idle.until(() -> favs.getAdapter().getCount() == 4 && rows(favs, S1) != null));
		favs.setCurrentItem(2);
		assertTrue(Idle.until(() -> rows(favs, "办公室的那些事") != null));
		icon = toggleFav(pager, S1);
		assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.love_subject_1, shadowOf(icon.getDrawable()).getCreatedFromResId());
		ViewPager left = openFavSubjects(main);
		assertTrue(Idle.until(() -> left.getAdapter().getCount() == 3 && rows(left, "办公室的那些事") != null));
	}

	private static MainActivity2 openTab() {
		MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
		// After this click the subject pager is found under the id view_pager on the main screen.
		main.findViewById(R.id.tab_mine).performClick();
		return main;
	}

	/**
	 * Replays the intent that the menu item started and returns the favourites screen's pager,
	 * which has the id vp_category.
	 */
	private static ViewPager openFavSubjects(MainActivity2 main) {
		main.findViewById(R.id.title_fav_subject).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(FavSubjectActivity.class.getName(), intent.getComponent().getClassName());
		return (ViewPager) Robolectric.buildActivity(FavSubjectActivity.class, intent).setup().get()
				.findViewById(R.id.vp_category);
	}

	/** Scrolls the subject's list to its last row and clicks the favourite button there. */
	private static ImageView toggleFav(ViewPager pager, String title) throws Exception {
		ListView list = list(pager, title);
		// The favourite button sits in the last row, which may not be laid out until the list is
		// scrolled there.
		list.setSelection(list.getCount() - 1);
		assertTrue(Idle.until(() -> list.findViewById(R.id.tvw_add_favorite) != null));
		list.findViewById(R.id.tvw_add_favorite).performClick();
		return (ImageView) list.findViewById(R.id.imv_add_to_fav);
	}

	/** Each row of the subject's list shown in pager as "text|first image url", or null. */
	private static List<String> rows(ViewPager pager, String title) {
		ListView list = list(pager, title);
		if (list == null) return null;
		List<String> rows = new ArrayList<>();
		Adapter a = list.getAdapter();
		// Starts after the header views, so only data rows are listed.
		for (int i = list.getHeaderViewsCount(); i < a.getCount(); i++) {
			SubjectInfo s = (SubjectInfo) a.getItem(i);
			StringBuilder images = new StringBuilder();
			// A subject without images gives an empty url part and a null text gives an empty text
			// part, so such a row reads "|".
			for (Object image : s.getImageUrls() == null ? Collections.emptyList() : s.getImageUrls()) {
				images.append(images.length() == 0 ? "" : ",").append(((ImageInfo) image).getUrl());
			}
			rows.add((s.getContent() == null ? "" : s.getContent()) + "|" + images);
		}
		return rows;
	}

	private static ListView list(View v, String title) {
		// Only lists with the id item_list whose adapter has a SubjectInfo with this title match.
		// Otherwise the search goes on depth-first through the children, and null is returned when
		// nothing matches.
		if (v instanceof ListView && v.getId() == R.id.item_list) {
			Adapter a = ((ListView) v).getAdapter();
			for (int i = 0; i < a.getCount(); i++) {
				if (a.getItem(i) instanceof SubjectInfo && title.equals(((SubjectInfo) a.getItem(i)).getTitle()))
					return (ListView) v;
			}
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			ListView found = list(((ViewGroup) v).getChildAt(i), title);
			if (found != null) return found;
		}
		return null;
	}

	/** The view with this id under v that is set visible, or null. */
	private static View shown(View v, int id) {
		// Only the view's own visibility is checked, not its parents', so a marker under a hidden
		// parent still counts as shown.
		if (v.getId() == id && v.getVisibility() == View.VISIBLE) return v;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View found = shown(((ViewGroup) v).getChildAt(i), id);
			if (found != null) return found;
		}
		return null;
	}
}
