/*
 * Sends the logged-in user's id and new Baidu push id to the server as URL-encoded JSON in a query
 * parameter, and reports the result through UserUpdateHttpCallback.
 */
package com.ralmelin.eoojoke.push;

import com.ralmelin.eoojoke.content.data.callback.DataCallback;
import com.ralmelin.eoojoke.content.json.JsonParser;
import com.ralmelin.eoojoke.content.session.UserManager;
import com.ralmelin.eoojoke.network.HttpClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

public class UserUpdateRequest {

	/**
	 * Requires a logged-in user, since getUser() is used directly. onBind meets this by calling
	 * updateUser only when a user exists.
	 */
	private HashMap buildUserParams(String baiduUserId) {
		HashMap params = new HashMap();
		params.put("id", String.valueOf(UserManager.getInstance().getUser().getUserId()));
		params.put("baiduUserId", baiduUserId);

		return params;
	}

	public void updateUser(String baiduUserId, DataCallback callback) {
		HashMap params = buildUserParams(baiduUserId);
		if (params.keySet().size() > 1) {
			String data = JsonParser.mapToJson(params);

			try {
				// Encoding is needed because the JSON's braces, quotes and colons cannot appear
				// raw in a query string.
				data = URLEncoder.encode(data, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			String url = "http://api.example/updateUser?data=" + data;

			System.out.println(url);

			HttpClient.request(url, new UserUpdateHttpCallback(this, callback));
		}

	}
}
