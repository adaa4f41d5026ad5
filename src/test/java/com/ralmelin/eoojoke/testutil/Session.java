// Test helper: the app keeps singletons across tests in one JVM; reset() clears the signed-in user and
// the favourites cache, loginAs(id) signs a seeded user in (the server's user, read by the app's parser).
// reset() first lets answers still on their way from the test before (a login's user update, say)
// land, so that none of them signs another user in during this test.
package com.ralmelin.eoojoke.testutil;

import android.os.Looper;
import com.ralmelin.eoojoke.content.favorite.FavoriteManager;
import com.ralmelin.eoojoke.content.json.JsonParser;
import com.ralmelin.eoojoke.content.session.UserInfo;
import com.ralmelin.eoojoke.content.session.UserManager;
import com.ralmelin.eoojoke.settings.Preferences;
import com.ralmelin.eoolib.http.ResponseHandler;
import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

public final class Session {
	private Session() {
	}

	public static void reset() throws Exception {
		Stub.start();
		UserManager.getInstance().clear();
		// Reads the private field executor by reflection; renaming that field breaks this.
		ThreadPoolExecutor requests = ReflectionHelpers.getField(ResponseHandler.getInstance(), "executor");
		// Waits at most 12 s for requests still running; after that it goes on regardless.
		for (long end = System.currentTimeMillis() + 12000; requests.getActiveCount() > 0 && System.currentTimeMillis() < end;) {
			Thread.sleep(20);
		}
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		// Cleared again, since answers idled in just now may have set a user.
		UserManager.getInstance().clear();
		// Nulls the static singleton field so its favourites cache is dropped.
		Field instance = FavoriteManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	public static UserInfo loginAs(long id) throws Exception {
		reset();
		UserInfo user = JsonParser.parseUser(Stub.get("http://api.example/getUser?id=" + id));
		UserManager.getInstance().setUser(user);
		Preferences.setLastLoginUserId(RuntimeEnvironment.getApplication(), user.getUserId());
		return user;
	}
}
