/*
 * Asks the server for the current user's new messages and delivers the result through a
 * DataCallback. The Handler given at construction is the thread that MessageCountCallback and its
 * runnables post results to.
 */
package com.ralmelin.eoojoke.content.message.center;

import android.os.Handler;

import com.ralmelin.eoojoke.base.BaseApi;
import com.ralmelin.eoojoke.content.data.callback.DataCallback;
import com.ralmelin.eoojoke.content.session.UserInfo;
import com.ralmelin.eoojoke.content.session.UserManager;
import com.ralmelin.eoojoke.network.HttpClient;
import com.ralmelin.eoolib.http.HttpCallback;

public class MessageService extends BaseApi {
	
	/**
	 * Package-visible so MessageCountCallback can post to it.
	 */
	Handler handler;
	
	public MessageService(Handler handler){
		this.handler = handler;
	}
	
	public void fetchNewMessageCount(DataCallback callback){
		UserInfo info = UserManager.getInstance().getUser();
		// Without a logged-in user, no request is sent and the callback gets code 1002 right away
		// on the calling thread, not through the handler.
		if(info==null){
			callback.onResult(1002, "请先登录", null);
			return;
		}
		// The user id goes in the query string; the response is handled by MessageCountCallback.
		String url = "http://server.example/getNewMessageNum?userId="+info.getUserId();
		HttpCallback httpCallback = new MessageCountCallback(this,callback);
		HttpClient.request(url, httpCallback);
	}

}
