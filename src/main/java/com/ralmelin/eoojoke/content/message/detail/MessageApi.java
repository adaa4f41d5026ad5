/*
 * Builds HTTP GET requests to the chat server for listing, deleting, sending and marking messages
 * read, on behalf of the user held by UserManager. Every public method first checks for a
 * logged-in user; if there is none it reports code 1002 straight to the caller's callback and
 * sends nothing. Otherwise the caller's DataCallback is wrapped in a response callback chosen per
 * endpoint and handed to HttpClient.
 */
package com.ralmelin.eoojoke.content.message.detail;

import android.os.Handler;

import com.ralmelin.eoojoke.base.BaseApi;
import com.ralmelin.eoojoke.content.session.UserInfo;
import com.ralmelin.eoojoke.content.session.UserManager;
import com.ralmelin.eoojoke.content.data.callback.DataCallback;
import com.ralmelin.eoojoke.network.HttpClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class MessageApi extends BaseApi {

	Handler handler;

	public MessageApi(Handler handler) {
		this.handler = handler;
	}

	/**
	 * Joins ids with commas for the messageIds query value, e.g. [5, 8, 13] becomes "5,8,13"; null
	 * or an empty list gives an empty string.
	 */
	private String idsToString(List messageIds) {
		if(messageIds == null || messageIds.size() == 0) {
			return "";
		}
		
		StringBuilder sb = new StringBuilder();
		for(Long id : (List<Long>) messageIds) {
			sb.append(id).append(",");
		}
		String result = sb.toString();
		// Drops the comma the loop appends after the last id.
		if(result.endsWith(",")) {
			result = result.substring(0, result.length() - 1);
		}
		return result;
	}
	
	/**
	 * messageId is the reference message the server pages from, flag is sent as messageType and
	 * count as pageSize; the other user is sent as sender and the logged-in user as receiver.
	 */
	public void getMessages(long leftUserId, long messageId, int flag, int count, DataCallback callback) {
		UserInfo user = UserManager.getInstance().getUser();
		if (user == null) {
			callback.onResult(1002, "请先登录", null);
			return;
		}
		long userId = user.getId();
		ListLoadCallback listCallback = new ListLoadCallback(this, callback);
		HttpClient.get("http://chat-server.example/getMessages?fromUserId="
				+ leftUserId + "&toUserId=" + userId + "&messageId="
				+ messageId + "&messageType=" + flag + "&pageSize=" + count,
				listCallback);
	}

	public void deleteMessage(long messageId, long fromUserId, long toUserId, DataCallback callback) {
		UserInfo user = UserManager.getInstance().getUser();
		if (user == null) {
			callback.onResult(1002, "请先登录", null);
			return;
		}
		
		UnreadCountCallback listCallback = new UnreadCountCallback(this, callback);
		HttpClient.get("http://chat-server.example/deleteMessage?fromUserId="
				+ fromUserId + "&toUserId=" + toUserId + "&messageId="
				+ messageId, listCallback);
	}
	
	public void sendMessage(long userId, String content, DataCallback callback) {
		UserInfo user = UserManager.getInstance().getUser();
		if (user == null) {
			callback.onResult(1002, "请先登录", null);
			return;
		}

		try {
			// Encoding keeps spaces, ampersands and non-ASCII text inside one query value; if
			// UTF-8 encoding throws, the raw text is sent unchanged.
			content = URLEncoder.encode(content, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		ChatInfoCallback sendCallback = new ChatInfoCallback(this, callback);
		String url = "http://chat-server.example/addMessage?fromUserId="
				+ user.getId() + "&toUserId=" + userId + "&content="
				+ content;
		HttpClient.get(url, sendCallback);
	}
	

	public void markAsRead(List messageIds, DataCallback callback) {
		UserInfo user = UserManager.getInstance().getUser();
		if (user == null) {
			callback.onResult(1002, "请先登录", null);
			return;
		}
		String url = String.format("http://chat-server.example/updateMessageState?userId=%d&messageIds=%s",
				Long.valueOf(user.getId()), idsToString(messageIds));
		HttpClient.get(url, new CountLoadCallback(this, callback));
	}

}
