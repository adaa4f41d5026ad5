/*
 * Receives the HTTP outcome of a comment request. A successful body is parsed into a comment list
 * with JsonParser. Either the list or the error is then posted to the loader's Handler 300 ms
 * later, wrapped in the deliver or error runnable.
 */
package com.ralmelin.eoojoke.content.detail.comment;

import com.ralmelin.eoojoke.content.data.callback.DataCallback;
import com.ralmelin.eoojoke.content.json.JsonParser;
import com.ralmelin.eoolib.http.HttpCallback;

import java.util.List;

class CommentResponseCallback implements HttpCallback {
	private final DataCallback callback;
	final CommentLoader owner;

	CommentResponseCallback(CommentLoader owner, DataCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onFailure(Exception error, int errorNo, String strMsg) {
		owner.handler.postDelayed(new CommentErrorRunnable(this, callback,
				error, errorNo, strMsg), 300);
	}

	@Override
	public void onSuccess(String content) {
		List result = JsonParser.parseComments(content);
		owner.handler.postDelayed(new CommentDeliverRunnable(this, callback,
				result), 300);
	}
}
