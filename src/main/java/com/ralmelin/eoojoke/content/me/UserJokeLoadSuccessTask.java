/*
 * Runs on the UI thread after a user's-jokes response arrives. It parses rows, converts and adds
 * them to the list, advances the page counter, and settles the refresh widget.
 */
package com.ralmelin.eoojoke.content.me;

import com.ralmelin.eoojoke.content.json.JsonParser;

import java.util.List;

class UserJokeLoadSuccessTask implements Runnable {
	final UserJokeLoadCallback callback;
	private final String json;
	private final boolean clearFirst;

	UserJokeLoadSuccessTask(UserJokeLoadCallback userJokeLoadCallback,
			String s, boolean b) {
		this.callback = userJokeLoadCallback;
		this.json = s;
		this.clearFirst = b;
	}

	@Override
	public void run() {
		// A null or empty result skips every change to the list and to pageNum.
		List jokeList = JsonParser.parsePics(this.json);
		if (jokeList != null && jokeList.size() != 0) {
			List picList = UserJokeActivity.accessToPicInfos(callback.activity,
					jokeList);
			UserJokeActivity.accessRefreshList(callback.activity, picList,
					this.clearFirst);
			// The counter advances only after rows have arrived. For example, after page 0
			// succeeds, the next scroll load asks for page 1.
			callback.activity.pageNum++;
			// A page with rows may have a next one; an empty page ends scroll loading.
			callback.activity.onLoadComplete(true, true);
			return;
		}
		callback.activity.onLoadComplete(false, true);
		return;
	}

}
