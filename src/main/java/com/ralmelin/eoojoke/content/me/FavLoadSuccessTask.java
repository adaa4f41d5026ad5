/*
 * Runs on the UI thread after a favorites response arrives. It parses the JSON into rows, converts
 * them through the activity, and merges them into the list.
 */
package com.ralmelin.eoojoke.content.me;

import com.ralmelin.eoojoke.content.json.JsonParser;

import java.util.List;

class FavLoadSuccessTask implements Runnable {
	final FavLoadCallback callback;
	private final String json;
	private final boolean clearFirst;

	FavLoadSuccessTask(FavLoadCallback favLoadCallback, String s, boolean b) {
		this.callback = favLoadCallback;
		this.json = s;
		this.clearFirst = b;
	}

	@Override
	public void run() {
		List jokeList = JsonParser.parsePics(this.json);
		// A null or empty parse skips conversion and merging, so the shown list stays as it was.
		// Both branches then report completion with false and true.
		if (jokeList != null && jokeList.size() != 0) {
			List picList = this.callback.activity.toPicInfos(
					jokeList);
			// The flag is the one captured by the callback when the request was made, so a
			// pull-down result replaces the list only if it was requested with true.
			this.callback.activity.updateList(picList,
					this.clearFirst);
			callback.activity.onLoadComplete(false, true);
			return;
		}
		callback.activity.onLoadComplete(false, true);
		return;
	}

}
