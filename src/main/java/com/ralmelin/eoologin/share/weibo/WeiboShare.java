/*
 * Sends content to Weibo through its share SDK. The constructor creates the API for the app key
 * and registers the app, only logging the result; share sends a text object built from title,
 * description and target URL, and shareImage adds an image object from the thumbnail. Both build a
 * WeiboMultiMessage and hand it to sendMessage.
 */
package com.ralmelin.eoologin.share.weibo;

import android.app.Activity;
import android.util.Log;

import com.ralmelin.eoologin.share.model.ShareContent;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;

public class WeiboShare {

	private Activity activity;

	private IWeiboShareAPI weiboApi;

	public WeiboShare(Activity activity, String appKey) {
		this.activity = activity;

		this.weiboApi = WeiboShareSDK.createWeiboAPI(activity, appKey);
		boolean ret = this.weiboApi.registerApp(); // 将应用注册到新浪微博客户端
		Log.i("TEST", "register ret: " + ret);

	}

	private TextObject buildTextObject(ShareContent shareContent) {
		TextObject textObject = new TextObject();
		textObject.title = shareContent.getTitle();
		textObject.text = shareContent.getDescription();
		textObject.actionUrl = shareContent.getTargetUrl();
		return textObject;
	}

	private ImageObject buildImageObject(ShareContent shareContent) {
		ImageObject imageObject = new ImageObject();
		// Uses the in-memory thumbnail, not imagePath or imageUrl.
		imageObject.setImageObject(shareContent.getThumbnail());
		return imageObject;
	}

	public void share(ShareContent shareContent) {
		WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
		weiboMessage.textObject = buildTextObject(shareContent);

		sendMessage(weiboMessage);

	}

	/**
	 * Public, so callers can send a WeiboMultiMessage they assembled themselves.
	 */
	public void sendMessage(WeiboMultiMessage weiboMessage) {
		SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
		// The id is the current millisecond count, so two sends in the same millisecond share one
		// id.
		request.transaction = String.valueOf(System.currentTimeMillis());
		request.multiMessage = weiboMessage;
		this.weiboApi.sendRequest(request);
	}

	public void shareImage(ShareContent shareContent) {
		WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

		weiboMessage.textObject = buildTextObject(shareContent);
		weiboMessage.imageObject = buildImageObject(shareContent);
		sendMessage(weiboMessage);
	}

}
