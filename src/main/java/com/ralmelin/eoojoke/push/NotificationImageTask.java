/*
 * Runnable posted to the receiver's handler that shows a push notification with the loaded bitmap,
 * or with no large icon when loading failed.
 */
package com.ralmelin.eoojoke.push;

import android.content.Context;
import android.graphics.Bitmap;

import com.ralmelin.eoojoke.push.model.PushMessage;

class NotificationImageTask implements Runnable {

	private final PushMessage pushInfo;
	private final Context context;
	private final Bitmap bitmap;
	final PushImageListener imageListener;

	NotificationImageTask(PushImageListener imageListener, Context context, PushMessage pushInfo, Bitmap bitmap) {
		this.imageListener = imageListener;
		this.context = context;
		this.pushInfo = pushInfo;
		this.bitmap = bitmap;
	}

	@Override
	public void run() {
		// The title becomes the content title, the body the text, and both joined with no
		// separator the ticker: title "New" and body "reply" give "Newreply".
		imageListener.receiver2.showNotification(context, pushInfo.getTitle(), pushInfo.getBody(), pushInfo.getTitle() + pushInfo.getBody(), bitmap);
	}

}
