package com.ralmelin.eoojoke.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ralmelin.eoojoke.MainActivity2;
import com.ralmelin.eoojoke.R;
import com.ralmelin.eoojoke.content.detail.JokeDetailActivity;
import com.ralmelin.eoojoke.content.picture.model.PicInfo;
import com.ralmelin.eoojoke.testutil.Idle;
import com.ralmelin.eoojoke.testutil.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JokeDetailTest {

	@Before
	public void setUp() throws Exception {
		Session.reset();
	}

	// job 9: a pictures-tab row opens the detail: index, text, image, comments
	@Test
	public void rowOpensDetailWithComments() throws Exception {
		MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
		ListView rows = findList(main.getWindow().getDecorView());
		assertTrue(Idle.until(() -> rows.getAdapter().getCount() > 2));
		int pos = -1;
		for (int i = 0; i < rows.getAdapter().getCount(); i++) {
			Object item = rows.getAdapter().getItem(i);
			if (item instanceof PicInfo && ((PicInfo) item).getIndex() == 1) pos = i;
		}
		System.out.println("pos " + pos + " count " + rows.getAdapter().getCount());
		rows.performItemClick(null, pos, 0);
		Intent next = shadowOf(main).getNextStartedActivity();
		JokeDetailActivity detail = Robolectric.buildActivity(JokeDetailActivity.class, next).setup().get();
		ListView list = findList(detail.getWindow().getDecorView());
		assertTrue(Idle.until(() -> list.getAdapter().getCount() > 5));
		Idle.run(1000);
		dump(detail.getWindow().getDecorView(), "");
	}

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

	static void dump(View v, String ind) {
		String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
		System.out.println(ind + v.getClass().getSimpleName() + " vis=" + v.getVisibility() + " " + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight() + t);
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
		}
	}
}
