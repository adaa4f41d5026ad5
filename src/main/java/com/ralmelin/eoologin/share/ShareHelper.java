/*
 * Routes share requests to per-platform SDK wrappers and relays share-panel picks to the caller.
 * The constructor builds a SharePanel and registers this object as its listener, so panel picks
 * arrive in onShareTarget and are passed on to the PlatformListener given to setListener. The
 * caller then calls share, which creates a fresh wrapper on every call with the matching key:
 * qqAppId for QQ and QZONG, wechatAppId for both WeChat scenes, weiboAppKey for SINA.
 */
package com.ralmelin.eoologin.share;

import android.app.Activity;

import com.ralmelin.eoologin.share.callback.PlatformListener;
import com.ralmelin.eoologin.share.model.ShareContent;
import com.ralmelin.eoologin.share.qq.QqShare;
import com.ralmelin.eoologin.share.qzone.QzoneShare;
import com.ralmelin.eoologin.share.wechat.WechatShare;
import com.ralmelin.eoologin.share.weibo.WeiboShare;
import com.ralmelin.eoologin.share.view.SharePanel;
import com.ralmelin.eoologin.share.view.ShareListener;

public class ShareHelper implements ShareListener {

	private Activity activity;
	private String qqAppId; // också för qzone
	private String weiboAppKey;
	private String wechatAppId;

	private SharePanel sharePanel;
	private PlatformListener listener;

	public ShareHelper(Activity activity, String qqAppId, String weiboAppKey, String wechatAppId) {
		this.activity = activity;
		this.qqAppId = qqAppId;
		this.weiboAppKey = weiboAppKey;
		this.wechatAppId = wechatAppId;
		this.sharePanel = new SharePanel(activity);
		this.sharePanel.setListener(this);
	}

	public void showPanel() {
		this.sharePanel.toggle();
	}

	public void setListener(PlatformListener listener) {
		this.listener = listener;
	}

	@Override
	public void onShareTarget(SharePlatform platform) {
		// Picks made before setListener is called are dropped, not queued.
		if (this.listener != null) {
			this.listener.onShareTarget(platform);
		}
	}

	/**
	 * WECHAT and WXCIRCLE differ only in the timeline flag passed to WechatShare; type is read
	 * only for SINA.
	 */
	public void share(SharePlatform platform, ShareContentType type, ShareContent shareContent) {
		if (platform == SharePlatform.QQ) {
			QqShare qqShare = new QqShare(activity, qqAppId);
			qqShare.share(shareContent);
		} else if (platform == SharePlatform.QZONG) {
			QzoneShare qzoneShare = new QzoneShare(activity, qqAppId);
			qzoneShare.share(shareContent);
		} else if (platform == SharePlatform.WECHAT) {
			WechatShare wechatShare = new WechatShare(activity, wechatAppId);
			wechatShare.share(shareContent, false);
		} else if (platform == SharePlatform.WXCIRCLE) {
			WechatShare wechatShare = new WechatShare(activity, wechatAppId);
			wechatShare.share(shareContent, true);
		} else if (platform == SharePlatform.SINA) {
			// For SINA, a type of DEFAULT or null matches neither branch, so nothing is sent.
			if (type == ShareContentType.TEXT) {
				WeiboShare weiboShare = new WeiboShare(activity, weiboAppKey);
				weiboShare.share(shareContent);
			} else if (type == ShareContentType.IMAGE) {
				WeiboShare weiboShare = new WeiboShare(activity, weiboAppKey);
				weiboShare.shareImage(shareContent);
			}
		}

	}
}
