/*
 * Share targets; ShareHelper.share builds a separate SDK wrapper for each.
 */
package com.ralmelin.eoologin.share;

public enum SharePlatform {
	QQ, QZONG, WECHAT, WXCIRCLE, SINA
}
