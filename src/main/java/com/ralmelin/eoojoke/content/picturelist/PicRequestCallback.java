/*
 * Receives the picture-list HTTP result and leaves all view changes to tasks run through the
 * fragment's runDelayed. A failure posts RequestErrorTask; a success parses the body, always posts
 * NoMoreDataTask, and only for non-empty data saves the rows to EooDB and posts AppendDataTask
 * with PicInfo objects. isRefresh decides whether that append clears the list first.
 */
package com.ralmelin.eoojoke.content.picturelist;

import com.ralmelin.eoojoke.content.json.JsonParser;
import com.ralmelin.eoojoke.db.EooDB;
import com.ralmelin.eoolib.http.HttpCallback;

import java.util.List;

class PicRequestCallback implements HttpCallback {
	final PictureListFragment fragment;
	private final boolean isRefresh;

	PicRequestCallback(PictureListFragment fragment, boolean isRefresh) {
		this.fragment = fragment;
		this.isRefresh = isRefresh;
	}

	@Override
	public void onFailure(Exception e, int statusCode, String message) {
		fragment.runDelayed(new RequestErrorTask(this, e, statusCode, message));
	}

	@Override
	public void onSuccess(String result) {
		List datas = JsonParser.parseThings(result);

		fragment.runDelayed(new NoMoreDataTask(this, datas));

		if (datas != null && datas.size() != 0) {
			// 将数据保存到数据库
			EooDB.getInstance().insertThings(datas);
			List pictures = fragment.toPicInfos(datas);
			fragment.runDelayed(new AppendDataTask(this, pictures, isRefresh));
		}

	}
}
