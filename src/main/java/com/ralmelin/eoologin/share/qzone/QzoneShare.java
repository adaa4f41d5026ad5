/*
 * Sends a share to Qzone: the constructor creates a Tencent instance for the app id, and share
 * packs title, summary, target URL and image URL into a req_type 1 Bundle before calling
 * shareToQzone with a QzoneShareListener.
 */
package com.ralmelin.eoologin.share.qzone;

import android.app.Activity;
import android.os.Bundle;

import com.ralmelin.eoologin.share.model.ShareContent;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

public class QzoneShare {
	private Tencent tencent;

	Activity activity;
	private String appId;

	public QzoneShare(Activity activity, String appId) {
		this.activity = activity;
		this.appId = appId;
		this.tencent = Tencent.createInstance(this.appId, this.activity);
	}

	private Bundle buildBundle(ShareContent shareContent) {
		final Bundle params = new Bundle();
		params.putInt("req_type", 1);

		params.putString("title", shareContent.getTitle());// 标题
		params.putString("summary", shareContent.getDescription());// 摘要
		params.putString("targetUrl", shareContent.getTargetUrl());// 内容地址

		// The list always holds exactly one entry, which is null when no image URL was set.
		ArrayList<String> imageUrls = new ArrayList<String>();
		imageUrls.add(shareContent.getImageUrl());
		params.putStringArrayList("imageUrl", imageUrls);
		return params;
	}

	public void share(ShareContent shareContent) {
		Bundle bundle = buildBundle(shareContent);
		this.tencent.shareToQzone(activity, bundle, new QzoneShareListener(this));
	}
}
