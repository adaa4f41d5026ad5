/*
 * Starts a comment request for one page of a joke through HttpClient. The response returns through
 * CommentResponseCallback, which posts the outcome on the Handler given here, so callers get their
 * results on that Handler's thread.
 */
package com.ralmelin.eoojoke.content.detail.comment;

import android.os.Handler;

import com.ralmelin.eoojoke.base.BaseApi;
import com.ralmelin.eoojoke.content.data.callback.DataCallback;
import com.ralmelin.eoojoke.network.HttpClient;

public class CommentLoader extends BaseApi {
	Handler handler;

	public CommentLoader(Handler handler) {
		super();
		this.handler = handler;
	}

	public void loadComments(long jokeId, int jokeType, int page, int pager,
			DataCallback callback) {
		HttpClient.request(
				new StringBuilder("http://comments.example/getComments?jokeId=")
						.append(jokeId).append("&pageNum=").append(page)
						.append("&pageSize=").append(pager).append("&jokeType=")
						.append(jokeType).toString(),
				new CommentResponseCallback(this, callback));
	}
}
