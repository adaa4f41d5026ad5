// Test helper: the app keeps singletons across tests in one JVM; reset() clears the signed-in user and
// the favourites cache, loginAs(id) signs a seeded user in (the server's user, read by the app's parser).
package com.ralmelin.eoojoke.testutil;

import com.ralmelin.eoojoke.content.favorite.FavoriteManager;
import com.ralmelin.eoojoke.content.json.JsonParser;
import com.ralmelin.eoojoke.content.session.UserInfo;
import com.ralmelin.eoojoke.content.session.UserManager;
import com.ralmelin.eoojoke.settings.Preferences;
import java.lang.reflect.Field;
import org.robolectric.RuntimeEnvironment;

public final class Session {
	private Session() {
	}

	public static void reset() throws Exception {
		Stub.start();
		UserManager.getInstance().clear();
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
