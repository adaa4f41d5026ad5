/*
 * Starts a user fetch by id and routes the outcome through LoadCallback, which posts it to the
 * handler given to the constructor.
 */
package com.ralmelin.eoojoke.content.user.loader;

import android.os.Handler;

import com.ralmelin.eoojoke.base.BaseApi;
import com.ralmelin.eoojoke.content.data.callback.DataCallback;
import com.ralmelin.eoojoke.network.HttpClient;

public class UserApi extends BaseApi {

	Handler handler;

	public UserApi(Handler handler) {
		this.handler = handler;
	}

	/**
	 * Returns at once; the callback fires later on the handler's thread.
	 */
	public void loadUser(long id, DataCallback callback) {
		String url = "http://api.example/getUser?id=" + id;

		HttpClient.request(url, new LoadCallback(this, callback));
	}
}
