/*
 * Only ShareHelper's SINA route reads this; DEFAULT there sends nothing.
 */
package com.ralmelin.eoologin.share;

public enum ShareContentType {
	TEXT, IMAGE, DEFAULT
}
