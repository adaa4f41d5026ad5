/*
 * Sends content to WeChat as an image or as text. The constructor creates and registers the API
 * for the app id; share picks image mode only when imageUrl and imagePath are set and that file
 * exists, else text mode. Both modes post to the timeline when isTimeLineCb is true and to a chat
 * otherwise.
 */
package com.ralmelin.eoologin.share.wechat;

import android.app.Activity;
import android.graphics.Bitmap;

import com.ralmelin.eoologin.share.model.ShareContent;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXTextObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.File;

/**
 * 微信分享
 */
public class WechatShare {
	private IWXAPI wxApi;

	public WechatShare(Activity activity, String appId) {
		this.wxApi = WXAPIFactory.createWXAPI(activity, appId);
		this.wxApi.registerApp(appId);
	}

	/**
	 * Prefixes the type to the current time in milliseconds, e.g. "img" followed by the
	 * millisecond count; a null type yields the bare count.
	 */
	private String buildTransaction(final String type) {
		return (type == null) ? String.valueOf(System.currentTimeMillis()) : new StringBuilder(type).append(System.currentTimeMillis()).toString();
	}

	private void shareImage(ShareContent shareContent, boolean isTimeLineCb, final boolean flag) {
		try {
			String imagePath = shareContent.getImagePath();

			// If the file vanished since share checked, this sends nothing and does not fall back
			// to text.
			if (imagePath != null && new File(imagePath).exists()) {
				WXImageObject imgObj = new WXImageObject();
				imgObj.imagePath = imagePath;
				System.out.println("imagePath: " + imagePath);

				final WXMediaMessage msg = new WXMediaMessage();
				msg.mediaObject = imgObj;

				// A null thumbnail throws here and the catch only prints it, so nothing is sent. A
				// thumbnail already 150 by 150 may be returned as is, and compressToPng then
				// recycles the caller's bitmap.
				Bitmap bitmap = Bitmap.createScaledBitmap(shareContent.getThumbnail(), 150, 150, true);
				msg.thumbData = ImageUtils.compressToPng(bitmap, true);
				SendMessageToWX.Req req = new SendMessageToWX.Req();
				req.transaction = buildTransaction("img");
				req.message = msg;
				req.scene = isTimeLineCb ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
				boolean ret = this.wxApi.sendReq(req);
				// retry once when sending fails
				if (!ret && flag) {
					shareImage(shareContent, isTimeLineCb, false);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Sends only when title is non-null, although the message text and description both come from
	 * getDescription.
	 */
	private void shareText(ShareContent shareContent, boolean isTimelineCb) {

		if (shareContent.getTitle() != null) {
			WXTextObject textObj = new WXTextObject();
			textObj.text = shareContent.getDescription();

			WXMediaMessage msg = new WXMediaMessage();
			msg.mediaObject = textObj;
			msg.description = shareContent.getDescription();

			SendMessageToWX.Req req = new SendMessageToWX.Req();
			req.transaction = buildTransaction("text"); // transaction字段用于唯一标识一个请求
			req.message = msg;
			req.scene = isTimelineCb ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
			boolean ret = this.wxApi.sendReq(req);
			System.out.println("Share text ret: " + ret);
		}

	}

	public void share(ShareContent shareContent, final boolean isTimeLineCb) {
		// Image mode sends imagePath, so it is chosen only when that file exists; otherwise the
		// content goes out as text.
		if (shareContent.getImageUrl() != null && shareContent.getImagePath() != null
				&& new File(shareContent.getImagePath()).exists()) {
			shareImage(shareContent, isTimeLineCb, true);
		} else {
			shareText(shareContent, isTimeLineCb);
		}
	}
}
