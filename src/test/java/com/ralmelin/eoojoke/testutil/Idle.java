// Test helper: runs Robolectric's (paused) main looper until a condition holds. Server answers arrive
// on worker threads and are posted, often delayed, to the main looper, so each round also moves the
// looper clock on a little.
package com.ralmelin.eoojoke.testutil;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.Callable;

public final class Idle {

	private Idle() {
	}

	/** True once cond holds, false if it still fails after about 8 s. */
	public static boolean until(Callable<Boolean> cond) throws Exception {
		// The limit counts wall-clock time, not looper time, so a slow condition can still time
		// out.
		long end = System.currentTimeMillis() + 8000;
		while (true) {
			// Moves looper time on 20 ms so delayed posts come due, then runs them.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			// A null result counts as not yet; success is checked before the deadline.
			if (Boolean.TRUE.equals(cond.call())) return true;
			if (System.currentTimeMillis() > end) return false;
			// Gives worker threads real time to finish and post their answers.
			Thread.sleep(20);
		}
	}

	/** Runs the main looper for about ms of real and looper time. */
	public static void run(long ms) throws Exception {
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			Thread.sleep(20);
		}
	}
}
