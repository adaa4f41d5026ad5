/*
 * Sends a share to QQ through the Tencent SDK. The constructor creates a QQAuth for the app id and
 * a QQShare bound to its token; share builds a Bundle from the content and calls shareToQQ with a
 * QqShareListener that shows results on this activity.
 */
package com.ralmelin.eoologin.share.qq;

import android.app.Activity;
import android.os.Bundle;

import com.ralmelin.eoologin.share.model.ShareContent;
import com.tencent.connect.auth.QQAuth;
import com.tencent.connect.share.QQShare;

/**
 * QQ 分享
 */
public class QqShare {

	private QQAuth tencent;
	private QQShare shareApi;
	/**
	 * Package-private so QqShareListener can show its toasts on this activity.
	 */
	Activity activity;

	private final String appId;

	public QqShare(Activity activity, String appId) {
		this.activity = activity;
		this.appId = appId;
		// tencent must exist first, because shareApi is built from tencent.getQQToken().
		this.tencent = QQAuth.createInstance(appId, activity);
		this.shareApi = new QQShare(activity, tencent.getQQToken());
	}

	/**
	 * share always passes onlyImage false, so req_type is 1 and both image keys are sent; any null
	 * getter result goes into the Bundle as null.
	 */
	private Bundle buildBundle(ShareContent shareContent, boolean onlyImage) {
		Bundle bundle = new Bundle();
		bundle.putString("title", shareContent.getTitle());
		bundle.putString("targetUrl", shareContent.getTargetUrl());
		bundle.putString("summary", shareContent.getDescription());

		// 仅分享图片
		if (onlyImage) {
			bundle.putString("imageLocalUrl", shareContent.getImagePath());
			bundle.putInt("req_type", 5);
		} else {
			bundle.putString("imageLocalUrl", shareContent.getImagePath());
			bundle.putString("imageUrl", shareContent.getImageUrl());
			bundle.putInt("req_type", 1);
		}
		bundle.putString("appName", shareContent.getAppName());
		return bundle;
	}

	private void doShare(Bundle bundle) {
		this.shareApi.shareToQQ(activity, bundle, new QqShareListener(this));
	}

	public void share(ShareContent shareContent) {
		Bundle bundle = buildBundle(shareContent, false);
		doShare(bundle);
	}
}
