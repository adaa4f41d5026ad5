/*
 * Drives the joke share panel end to end under Robolectric. A test opens a joke from a list or
 * from its detail screen, opens the share panel, clicks targets on it and reads what each target
 * printed to System.out. shareWith captures that output into the per-test buffer and waits after
 * each click until one more share header appears. has then checks each expected line inside the
 * section of the output that belongs to its own target. joke reads the expected title, text and
 * picture from the same stubbed data the app loads, and row and findList locate that joke in the
 * visible list.
 */
package com.ralmelin.eoojoke.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralmelin.eoojoke.MainActivity2;
import com.ralmelin.eoojoke.R;
import com.ralmelin.eoojoke.content.detail.JokeDetailActivity;
import com.ralmelin.eoojoke.content.picture.model.PicInfo;
import com.ralmelin.eoojoke.testutil.Idle;
import com.ralmelin.eoojoke.testutil.Session;
import com.ralmelin.eoojoke.testutil.Stub;
import com.tencent.tauth.Tencent;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

/** The share stand-ins print what they were handed: the tests read that output. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
	/**
	 * Share target ids in the order shareWith clicks them, which is also the order their headers
	 * appear in the captured output.
	 */
	private static final int[] FIVE = {R.id.view_qq, R.id.view_qzone, R.id.view_wechat, R.id.view_wxcircle, R.id.view_sina};
	/**
	 * The picture QQ and Qzone are expected to send when the joke has no picture of its own.
	 */
	private static final String LAUNCHER = "http://static.example/picture/ic_launcher.png";
	/**
	 * Collects all output captured during one test; JUnit builds a new instance for each test, so
	 * the buffer starts empty every time.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	@Before
	public void setUp() throws Exception {
		Session.reset();
	}

	// Job 32 from a list: an image joke reaches all five stand-ins with its title, text and the cached image.
	@Test
	public void listShareSendsImageJokeToAllFive() throws Exception {
		JSONObject joke = joke(0, 1);
		// picUrl may hold several comma-separated urls, and the share is expected to use only the
		// first.
		String url = joke.getString("picUrl").split(",")[0];
		MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
		ListView list = findList(main.getWindow().getDecorView());
		// Waits for the first tab's list to load joke 1, since row returns -1 until the adapter
		// holds it.
		assertTrue(Idle.until(() -> row(list, 1) >= 0));
		// Renders a fresh view for that row and clicks its download button, which opens the panel
		// that popup() later finds.
		list.getAdapter().getView(row(list, 1), null, list).findViewById(R.id.downloadBtn).performClick();
		String sent = shareWith(FIVE);
		// By the time the shares finish, the image must be in the disk cache, because QQ, WeChat
		// and Weibo are expected to send this local file.
		String path = ImageLoader.getInstance().getDiskCache().get(url).getPath();
		assertTrue(new File(path).exists());
		String title = joke.getString("title"), text = joke.getString("content");
		has(sent, "QQ share (stand-in)", "title: " + title, "summary: " + text, "imageLocalUrl: " + path, "imageUrl: " + url,
				"Qzone share (stand-in)", "imageUrl: [" + url + "]", "WeChat share (stand-in): chat, transaction img", "image path: " + path,
				"WeChat share (stand-in): timeline, transaction img", "Weibo share (stand-in)",
				"title: " + title + ", text: " + text + ", url: " + url, "image: ");
		assertEquals("{\"ret\":0}", ShadowToast.getTextOfLatestToast());
	}

	// Job 32 from the detail: a joke without a picture goes out as text (QQ and Qzone with the app's picture).
	@Test
	public void detailShareSendsTextJokeToAllFive() throws Exception {
		JSONObject joke = joke(1, 11);
		MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
		// Text jokes live in the category tab, which loads jokeType 1 and so matches joke(1, 11).
		main.findViewById(R.id.tab_category).performClick();
		View root = main.getWindow().getDecorView();
		assertTrue(Idle.until(() -> row(findList(root), 11) >= 0));
		// Clicking the row starts the detail screen, and the started intent is replayed to build
		// it.
		findList(root).performItemClick(null, row(findList(root), 11), 0);
		JokeDetailActivity detail = Robolectric.buildActivity(JokeDetailActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		detail.findViewById(R.id.layout_share).performClick();
		String sent = shareWith(FIVE);
		String title = joke.getString("title"), text = joke.getString("content");
		has(sent, "QQ share (stand-in)", "title: " + title, "summary: " + text, "imageUrl: " + LAUNCHER, "Qzone share (stand-in)",
				"imageUrl: [" + LAUNCHER + "]", "WeChat share (stand-in): chat, transaction text", "text: " + text,
				"WeChat share (stand-in): timeline, transaction text", "description: " + text,
				"Weibo share (stand-in)", "title: " + title + ", text: " + text + ", url: null");
		// Weibo is the last header, so its section runs to the end of the output and must contain
		// no image line at all.
		assertFalse(sent.substring(sent.indexOf("Weibo share")).contains("image:"));
	}

	// Job 32 error paths: a cancelled QQ share shows nothing, a failed one its error; an image whose cached file is gone is not shared; an image that cannot be downloaded is not shared.
	@Test
	public void cancelledOrFailedSharesSendNoSuccess() throws Exception {
		MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
		ListView list = findList(main.getWindow().getDecorView());
		assertTrue(Idle.until(() -> row(list, 1) >= 0));
		list.getAdapter().getView(row(list, 1), null, list).findViewById(R.id.downloadBtn).performClick();
		// Sets the outcome that the next QQ share reports.
		Tencent.nextResult = Tencent.CANCEL;
		shareWith(R.id.view_qq);
		// Runs pending work first, so that a toast posted late would still be caught by the null
		// check.
		Idle.run(300);
		assertNull(ShadowToast.getTextOfLatestToast());
		Tencent.nextResult = Tencent.ERROR;
		shareWith(R.id.view_qq);
		assertTrue(Idle.until(() -> "onError: -1 : share failed".equals(ShadowToast.getTextOfLatestToast())));
		// Removing the cached file makes the WeChat share fail to save the image. The click goes
		// through popup() directly because no output is expected.
		ImageLoader.getInstance().clearDiskCache();
		popup().getContentView().findViewById(R.id.view_wechat).performClick();
		assertTrue(Idle.until(() -> "分享失败，图片保存失败".equals(ShadowToast.getTextOfLatestToast())));
		// With both caches empty, the image must be downloaded again, and the test expects that
		// download to fail while http.proxyPort is 1.
		ImageLoader.getInstance().clearMemoryCache();
		ImageLoader.getInstance().clearDiskCache();
		String port = System.getProperty("http.proxyPort");
		System.setProperty("http.proxyPort", "1");
		try {
			popup().getContentView().findViewById(R.id.view_sina).performClick();
			assertTrue(Idle.until(() -> "分享失败，图片下载失败".equals(ShadowToast.getTextOfLatestToast())));
		} finally {
			System.setProperty("http.proxyPort", port);
		}
		assertFalse(out.toString("UTF-8").contains("Weibo share"));
	}

	/** Picks each choice on the open share panel in turn and returns what the stand-ins printed. */
	private String shareWith(int... choices) throws Exception {
		// System.out is swapped only for the clicks and is put back in finally, so a failed wait
		// does not leave output redirected.
		PrintStream stdout = System.out;
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			for (int i = 0; i < choices.length; i++) {
				// Share output may come after the click returns, so the loop waits for the header
				// count to grow before making the next click.
				int before = count(out.toString("UTF-8"));
				popup().getContentView().findViewById(choices[i]).performClick();
				assertTrue(Idle.until(() -> count(out.toString("UTF-8")) > before));
			}
		} finally {
			System.setOut(stdout);
		}
		return out.toString("UTF-8");
	}

	/**
	 * The panel is expected to stay open after a choice, so one popup serves every click in
	 * shareWith; the assertion fails if it has closed.
	 */
	private static PopupWindow popup() {
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		return popup;
	}

	/**
	 * Counts share headers. Because split is called with limit -1, trailing empty parts are kept:
	 * text with two headers splits into three parts and gives 2, and text with none gives 0.
	 */
	private static int count(String s) {
		return s.split("share \\(stand-in\\)", -1).length - 1;
	}

	/** Each part is in the output of the stand-in whose header (a part with "(stand-in)") comes last before it. */
	private static void has(String sent, String... parts) {
		// section starts as the whole output, so parts listed before the first header are searched
		// everywhere.
		String section = sent;
		for (String part : parts) {
			if (part.contains("(stand-in)")) {
				// A header is matched at its first occurrence, so each target is expected to print
				// only once.
				int at = sent.indexOf(part);
				assertTrue("no " + part + " in\n" + sent, at >= 0);
				// The section ends at the next header marker after this header's own text.
				// Searching from at + part.length matters because the WeChat headers contain the
				// marker followed by more words.
				int end = sent.indexOf("(stand-in)", at + part.length());
				section = sent.substring(at, end < 0 ? sent.length() : end);
			} else {
				assertTrue("missing " + part + " in\n" + section, section.contains(part));
			}
		}
	}

	private static JSONObject joke(int type, long id) throws Exception {
		// Reads the same stubbed joke list the app is served for this type, so the expected values
		// come from the data and not from the screen.
		JSONArray all = new JSONArray(Stub.get("http://api.example/getJokePics?jokeType=" + type));
		for (int i = 0; i < all.length(); i++) {
			if (all.getJSONObject(i).getLong("id") == id) return all.getJSONObject(i);
		}
		throw new AssertionError("no joke " + id);
	}

	private static int row(ListView list, int jokeId) {
		// A null adapter means the list is not filled yet, and -1 is returned. Items that are not
		// PicInfo are skipped, and the returned position can be passed straight to getView and
		// performItemClick.
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			Object item = list.getAdapter().getItem(i);
			if (item instanceof PicInfo && ((PicInfo) item).getIndex() == jokeId) return i;
		}
		return -1;
	}

	private static ListView findList(View view) {
		// isShown is true only if the view and all its ancestors are visible, so lists in hidden
		// tabs are passed over and the first visible list in depth-first order is returned.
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
