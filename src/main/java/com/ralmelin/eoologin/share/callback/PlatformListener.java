/*
 * Receives each platform ShareHelper.onShareTarget is given, once registered through setListener.
 */
package com.ralmelin.eoologin.share.callback;

import com.ralmelin.eoologin.share.SharePlatform;

public interface PlatformListener {
	/**
	 * 分享到...
	 * 
	 * @param platform
	 */
	public void onShareTarget(SharePlatform platform);
}
