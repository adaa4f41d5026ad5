/*
 * Plain broadcast receiver that parses the intent's content extra as a push. When the app is in
 * the background, it shows the push as a system notification with an image loaded from its link;
 * in the foreground it toasts the raw content string instead. Unlike the Baidu receiver, it checks
 * no user id or push preferences and always plays sound. The context from the latest onReceive is
 * kept in a field, because the notification is built later, when TestNotificationTask runs on the
 * handler.
 */
package com.ralmelin.eoojoke.push;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralmelin.eoojoke.R;
import com.ralmelin.eoojoke.SplashActivity;
import com.ralmelin.eoojoke.content.json.JsonParser;
import com.ralmelin.eoojoke.push.model.PushInfo;
import com.ralmelin.eoojoke.push.model.PushMessage;

import java.util.List;

public class TestJokePushReceiver extends BroadcastReceiver {

	/**
	 * Set by onReceive and read by showNotification, which ignores its own context argument.
	 * onReceive must therefore run on this instance before any notification is built.
	 */
	private Context appContext;

	Handler handler = new Handler();

	private void loadNotificationImage(Context context, PushMessage pushInfo) {
		ImageLoader.getInstance().loadImage(pushInfo.getLink(), new TestPushImageListener(this, context, pushInfo));
	}

	/**
	 * Builds the notification like the Baidu receiver, with notify id 0 and request code 0, so a
	 * new push replaces the one already shown.
	 */
	final void showNotification(Context context, String largeTitle, String refTitle, String bigText, Bitmap largeIcon) {
		NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext);

		builder.setSmallIcon(R.drawable.ic_launcher_notification);
		builder.setContentTitle(largeTitle);
		builder.setContentText(refTitle);
		builder.setTicker(bigText);
		builder.setNumber(12);
		if (largeIcon != null) {
			builder.setLargeIcon(largeIcon);
		}
		builder.setAutoCancel(true);

		Intent intent = new Intent(appContext, SplashActivity.class);
		intent.putExtra("forward", "message");

		PendingIntent pi = PendingIntent.getActivity(appContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		builder.setContentIntent(pi);

		Notification n = builder.build();
		// Sound is set here unconditionally, with no preference check.
		n.defaults = Notification.DEFAULT_SOUND;

		((NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE)).notify(0, n);
	}

	// True unless the app's own process is in the foreground (the task list would show only the
	// app's own tasks)
	public boolean isAppInBackground(Context context) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Get the running processes
		List<RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
		// An app process missing from the list counts as background.
		if (processes != null) {
			for (RunningAppProcessInfo process : processes) {
				if (process.processName.equals(context.getPackageName())) {
					return process.importance != RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
				}
			}
		}

		return true;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		appContext = context;
		// 取出透传的自定义内容
		String customContentString = intent.getStringExtra("content");
		// When parsing yields null, the broadcast is ignored without a toast or notification.
		PushInfo info = JsonParser.parsePushInfo(customContentString);
		if (info != null) {
			if (isAppInBackground(context)) {
				loadNotificationImage(context, info);

			} else {
				Toast.makeText(context, String.valueOf(customContentString), Toast.LENGTH_LONG).show();
			}
		}
	}

}
