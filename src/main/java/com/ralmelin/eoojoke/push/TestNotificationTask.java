/*
 * Runnable posted to TestJokePushReceiver's handler to show the test notification once the image
 * has loaded or failed.
 */
package com.ralmelin.eoojoke.push;

import android.content.Context;
import android.graphics.Bitmap;

import com.ralmelin.eoojoke.push.model.PushMessage;

class TestNotificationTask implements Runnable {

	private final PushMessage pushInfo;
	private final Context context;
	private final Bitmap bitmap;
	final TestPushImageListener listener;

	TestNotificationTask(TestPushImageListener listener, Context context, PushMessage pushInfo, Bitmap bitmap) {
		this.listener = listener;
		this.context = context;
		this.pushInfo = pushInfo;
		this.bitmap = bitmap;
	}

	@Override
	public void run() {
		// Passes title, body and their unseparated concatenation as the ticker; the bitmap may be
		// null.
		listener.receiver3.showNotification(context, pushInfo.getTitle(), pushInfo.getBody(), pushInfo.getTitle() + pushInfo.getBody(), bitmap);
	}

}
