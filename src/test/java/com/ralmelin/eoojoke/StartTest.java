/*
 * Checks that the launcher intent leads from SplashActivity to MainActivity2, and what the first
 * tab shows once its rows arrive; Session.reset() runs before the test. The first tab's
 * PullToRefreshListView holds a PicAdapter wrapped in a HeaderViewListAdapter. The test waits
 * until that adapter has rows, then checks the first row's text and the title bar's height in
 * pixels.
 */
package com.ralmelin.eoojoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.ralmelin.eoojoke.content.picture.adapter.PicAdapter;
import com.ralmelin.eoojoke.testutil.Idle;
import com.ralmelin.eoojoke.testutil.Session;
import com.ralmelin.eoolib.pulltorefresh.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Before
	public void setUp() throws Exception {
		Session.reset();
	}

	// Job 1: launcher -> Splash -> MainActivity2, whose first tab lists the seeded type-0 jokes
	// (newest first) under a title bar of its dimen height.
	@Test
	public void launcherHandsOverToMainWithSeededJokes() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.ralmelin.eoojoke");
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
		assertTrue(Idle.until(() -> splash.isFinishing()));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity2.class.getName(), next.getComponent().getClassName());
		MainActivity2 main = Robolectric.buildActivity(MainActivity2.class, next).setup().get();
		// getRefreshableView gives the inner ListView; its adapter is the header wrapper, and the
		// PicAdapter sits under it.
		ListView list = ((PullToRefreshListView) main.findViewById(R.id.lv_normal)).getRefreshableView();
		PicAdapter adapter = (PicAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		assertTrue(Idle.until(() -> adapter.getCount() > 0));
		// In these rows getImageUrl carries the joke's text, not a URL; the newest seeded type-0
		// joke comes first.
		assertEquals("和爸妈视频一小时，镜头里只有他们的额头。", adapter.getPic(0).getImageUrl());
		float dp = main.getResources().getDisplayMetrics().density;
		// The expected pixel height is 48dp times the density, rounded: at density 1.5 it is 72,
		// at 2.625 it is 126.
		assertEquals(Math.round(48 * dp), main.findViewById(R.id.title_bar).getHeight());
	}
}
