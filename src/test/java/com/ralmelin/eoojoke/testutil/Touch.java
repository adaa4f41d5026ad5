// Test helper: a finger's tap on the word a control shows, delivered to the window's decor view at
// the word's centre, so the screen's own hit-testing decides which view is pressed.
package com.ralmelin.eoojoke.testutil;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public final class Touch {

	private Touch() {
	}

	/** Taps the shown view whose text is word. */
	public static void tap(Activity activity, String word) throws Exception {
		View decor = activity.getWindow().getDecorView();
		// Lets pending layout run so views have their size and shown state.
		Idle.run(40);
		ArrayList<View> found = new ArrayList<View>();
		decor.findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
		View target = null;
		for (View v : found) {
			// Several views may contain word; the last shown one found is tapped.
			if (v.isShown()) target = v;
		}
		assertTrue("no shown view says " + word, target != null);
		tap(target);
	}

	/** Taps the centre of target, through the decor view of its window. */
	public static void tap(View target) throws Exception {
		View decor = target.getRootView();
		int[] at = new int[2];
		target.getLocationInWindow(at);
		// E.g. a 200x50 view at (0, 100) in its window is tapped at (100, 125).
		float x = at[0] + target.getWidth() / 2f, y = at[1] + target.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		Idle.run(40);
	}
}
