/*
 * Drives the app's start-up under Robolectric with native graphics, starting the Stub server in
 * setUp before the single test runs. The test resolves the package's launch intent, builds
 * SplashActivity and waits for it to finish, then builds MainActivity2 from the intent Splash
 * started. Once the visible list's wrapped adapter has rows, the decor view is measured and laid
 * out at 480 by 800 pixels. Its visible text is printed, and the view is drawn into a PNG under
 * target.
 */
package com.ralmelin.eoojoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ralmelin.eoojoke.testutil.Idle;
import com.ralmelin.eoojoke.testutil.Stub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command (not part of the test run): launches the app the way the host does,
 * from the manifest's launcher activity with the stand-in server running, lets Splash hand over to
 * the main screen, waits for the first list, prints what the screen shows and saves a picture of it
 * to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Before
	public void setUp() {
		Stub.start();
	}

	@Test
	public void start() throws Exception {
		// The intent comes from the manifest's launcher entry, so changing which activity is the
		// launcher changes what gets built next.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.ralmelin.eoojoke");
		Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
		// The boolean from Idle.until is asserted, so a Splash that never finishes fails here
		// instead of leaving no started intent to read below.
		assertTrue(Idle.until(() -> splash.isFinishing()));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity2.class.getName(), next.getComponent().getClassName());
		MainActivity2 main = Robolectric.buildActivity(MainActivity2.class, next).setup().get();
		ListView list = findList(main.getWindow().getDecorView());
		// The cast requires the list to carry a header or footer view; counting through the
		// wrapped adapter keeps those views out of the row count.
		assertTrue("the pictures tab shows rows from the server", Idle.until(
				() -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() > 0));
		View root = main.getWindow().getDecorView();
		// EXACTLY specs fix the root at 480 by 800, the same size as the bitmap below, so the
		// picture covers the whole laid-out screen.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		StringBuilder shown = new StringBuilder();
		collectText(root, shown);
		System.out.println("The main screen shows:" + shown);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File out = new File("target/start.png");
		// mkdirs creates target when it is missing; its boolean result is not checked.
		out.getParentFile().mkdirs();
		FileOutputStream stream = new FileOutputStream(out);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
		stream.close();
		System.out.println("Picture saved to " + out.getAbsolutePath());
	}

	/**
	 * Depth-first search that returns the first shown ListView in child order, or null. Lists
	 * hidden by tab switching are skipped, so with several tabs this finds the current one.
	 */
	private static ListView findList(View view) {
		if (view instanceof ListView && view.isShown()) {
			return (ListView) view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				ListView found = findList(group.getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * Depth first, appends every shown TextView with non-empty text on its own indented line;
	 * empty ones add nothing.
	 */
	private static void collectText(View view, StringBuilder out) {
		if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
			out.append("\n  ").append(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collectText(group.getChildAt(i), out);
			}
		}
	}
}
