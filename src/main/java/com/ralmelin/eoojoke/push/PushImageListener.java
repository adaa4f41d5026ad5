/*
 * Per-message image listener that carries the context and message from loadNotificationImage to
 * the notification task.
 */
package com.ralmelin.eoojoke.push;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.ralmelin.eoojoke.push.model.PushMessage;

class PushImageListener extends ImageLoadingAdapter {

	private final PushMessage pushInfo;
	private final Context context;
	final JokePushReceiver receiver2;

	PushImageListener(JokePushReceiver receiver, Context context, PushMessage pushInfo) {
		super(receiver);
		this.receiver2 = receiver;
		this.context = context;
		this.pushInfo = pushInfo;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// Posting to the receiver's handler moves notification building onto that handler's
		// thread. Failure and cancellation reach here through the base class with a null bitmap.
		receiver2.handler.post(new NotificationImageTask(this, context, pushInfo, loadedImage));
	}

}
