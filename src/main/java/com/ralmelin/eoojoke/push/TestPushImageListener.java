/*
 * Per-message listener carrying the context and message from TestJokePushReceiver's image request
 * to its notification task.
 */
package com.ralmelin.eoojoke.push;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.ralmelin.eoojoke.push.model.PushMessage;

class TestPushImageListener extends TestImageLoadingAdapter {

	private final PushMessage pushInfo;
	private final Context context;
	final TestJokePushReceiver receiver3;

	TestPushImageListener(TestJokePushReceiver receiver, Context context, PushMessage pushInfo) {
		super(receiver);
		this.receiver3 = receiver;
		this.context = context;
		this.pushInfo = pushInfo;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// Reached on success and, through the base class, on failure or cancellation with null, so
		// failed loads still post a notification.
		receiver3.handler.post(new TestNotificationTask(this, context, pushInfo, loadedImage));
	}

}
