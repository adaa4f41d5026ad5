/*
 * Logs the markAsRead result to standard output with code, message and data; nothing on screen
 * changes.
 */
package com.ralmelin.eoojoke.content.message.detail;

import com.ralmelin.eoojoke.content.data.callback.DataCallback;

class PrintResultCallback implements DataCallback {

	final MessageDetailActivity activity;

	PrintResultCallback(MessageDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(int code, String message, Object data) {
		System.out.println("markAsRead code: " + code + ", message: " + message + ", data: " + data);
	}
}
