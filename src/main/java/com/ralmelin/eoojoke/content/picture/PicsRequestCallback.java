/*
 * HTTP callback for one picture request; each outcome reaches the fragment as a Runnable through
 * runDelayed. On success the parsed list is saved to EooDB, converted to PicInfo and shown, and
 * the refresh flag decides replace or append.
 */
package com.ralmelin.eoojoke.content.picture;

import com.ralmelin.eoojoke.content.json.JsonParser;
import com.ralmelin.eoojoke.db.EooDB;
import com.ralmelin.eoolib.http.HttpCallback;

import java.util.List;

class PicsRequestCallback implements HttpCallback {
	PicsRequestCallback(PicturesFragment picturesFragment, boolean refresh) {
		fragment = picturesFragment;
		this.refresh = refresh;
	}

	@Override
	public void onFailure(Exception exception, int code, String message) {
		fragment.runDelayed(new ErrorRunnable(this, exception, code, message));
	}

	@Override
	public void onSuccess(String response) {
		List pics = JsonParser.parsePics(response);
		// Posted for every success but only acts on an empty result, so the non-empty branch below
		// does the showing.
		fragment.runDelayed(new EmptyResultRunnable(this, pics));
		if (pics != null && pics.size() != 0) {
			EooDB.getInstance().insertPics(pics);
			List picInfos = fragment.toPicInfos(pics);
			fragment.runDelayed(new ShowPicsRunnable(this, picInfos, refresh));
		}
	}

	final PicturesFragment fragment;
	private final boolean refresh;
}
