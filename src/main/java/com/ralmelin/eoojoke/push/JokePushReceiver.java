/*
 * Receives Baidu push callbacks, keeps the server's record of this device's push user id current,
 * and turns incoming messages into listener events, toasts or system notifications. onMessage
 * sorts each payload by type into handleReply or dispatchPush. Both drop messages addressed to
 * anyone but the last logged-in user, then notify static listener lists that all receiver
 * instances share. When the app is in the background and the matching preference is on, an image
 * is fetched asynchronously. PushImageListener then posts back to this receiver's handler, which
 * calls showNotification with the bitmap or null.
 */
package com.ralmelin.eoojoke.push;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.widget.Toast;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralmelin.eoojoke.R;
import com.ralmelin.eoojoke.SplashActivity;
import com.ralmelin.eoojoke.common.base.PushEventListener;
import com.ralmelin.eoojoke.content.json.JsonParser;
import com.ralmelin.eoojoke.content.session.UserInfo;
import com.ralmelin.eoojoke.content.session.UserManager;
import com.ralmelin.eoojoke.push.model.PushInfo;
import com.ralmelin.eoojoke.push.model.PushMessage;
import com.ralmelin.eoojoke.settings.Preferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class JokePushReceiver extends PushMessageReceiver {

	/**
	 * Chat-message listeners are static so screens can register without a receiver instance. The
	 * synchronized wrapper guards single calls, and iteration locks the list explicitly.
	 */
	private static List listeners = Collections.synchronizedList(new ArrayList());
	/**
	 * A separate list for reply events, which are always notified with null data.
	 */
	private static List replyListeners = Collections.synchronizedList(new ArrayList());

	/**
	 * Bound to the looper of the thread that constructs the receiver. Image callbacks post here so
	 * the notification is built on that thread.
	 */
	Handler handler = new Handler();

	@Override
	public void onUnbind(Context context, int errorCode, String content) {

	}

	@Override
	public void onBind(Context context, int errorCode, String appid, String userId, String channelId, String requestId) {
		System.out.println("appid: " + appid);
		System.out.println("userId: " + userId);
		System.out.println("channelId: " + channelId);

		// 自动维护userId与用户id的关系。
		if (userId != null) {
			// The id is saved even when no one is logged in. The server is told only when a user
			// exists and its Baidu user id differs from this id.
			Preferences.setBaiduUserId(context, userId);
			UserInfo info = UserManager.getInstance().getUser();
			// Comparing against the stored Baidu id skips the server request when the mapping is
			// already current. A null stored id always triggers an update, since equals(null) is
			// false.
			if (info != null && !userId.equals(info.getBaiduUserId())) {
				UserUpdateRequest data = new UserUpdateRequest();
				// On success PushResultCallback replaces the session user with the server's reply.
				data.updateUser(userId, new PushResultCallback(this));
			}
		}

	}

	@Override
	public void onListTags(Context context, int errorCode, List contentList, String requestId) {

	}

	@Override
	public void onSetTags(Context context, int errorCode, List successTags, List failTags, String requestId) {

	}

	@Override
	public void onMessage(Context context, String content, String customContentString) {
		// Type 0 takes the reply path and 1 the chat-message path; any other value is only logged.
		int pushType = JsonParser.parsePushType(content);
		if (pushType == 0) {
			PushInfo info = JsonParser.parsePushInfo(content);
			if (info != null) {
				handleReply(context, info);
			} else {
				System.out.println("ReplyPushInfo == null");
			}
		} else if (pushType == 1) {
			PushMessage info = JsonParser.parsePushMessage(content);
			if (info != null) {
				dispatchPush(context, info);
			} else {
				System.out.println("ReplyPushInfo == null");
			}
		} else {
			System.out.println("UnKnown pushType: " + pushType);
		}
	}

	@Override
	public void onNotificationClicked(Context context, String title, String description, String customContentString) {

	}

	private void dispatchPush(Context context, PushMessage pushMessage) {
		long lastLoginUserId = Preferences.getLastLoginUserId(context);
		// A push for another account, e.g. toUserId 7 when user 5 last logged in, is logged and
		// dropped before any listener or notification sees it.
		if (lastLoginUserId != pushMessage.getToUserId()) {
			System.out.println("lastLoginUserId: " + lastLoginUserId + ", toUserId: " + pushMessage.getToUserId());
			return;
		}

		// Listeners fire whether or not the app is on top. In the foreground nothing else is
		// shown.
		notifyListeners(pushMessage);

		// A notification goes out only when the app is not on top and the chat push preference is
		// enabled.
		if (isAppInBackground(context)) {
			if (Preferences.getPushChat(context)) {
				loadNotificationImage(context, pushMessage);
			}

		}
	}

	private void handleReply(Context context, PushInfo replyInfo) {
		long lastLoginUserId = Preferences.getLastLoginUserId(context);
		// Like dispatchPush, this drops replies addressed to another account. Otherwise reply
		// listeners get a signal with null data, carrying no payload.
		if (lastLoginUserId != replyInfo.getReplyUserId()) {
			System.out.println("lastLoginUserId: " + lastLoginUserId + ", replyUserId: " + replyInfo.getReplyUserId());
			return;
		}

		// 有评论了
		notifyReplyListeners(null);

		// In the background with reply pushes enabled, a notification is shown; with them
		// disabled, nothing is shown. In the foreground, a long toast of title and body joined by
		// a space is shown.
		if (isAppInBackground(context)) {
			if (Preferences.getPushReply(context)) {
				// PushInfo is accepted where a PushMessage is expected, so both push kinds share
				// the same image and notification path.
				loadNotificationImage(context, replyInfo);
			}

		} else {
			// 梗里有评论或回复
			Toast.makeText(context, replyInfo.getTitle() + " " + replyInfo.getBody(), Toast.LENGTH_LONG).show();

		}
	}

	private void loadNotificationImage(Context context, PushMessage pushInfo) {
		// The image at the message's link loads asynchronously. The listener builds the
		// notification on completion, and also on failure or cancellation, so a notification still
		// appears without an image.
		ImageLoader.getInstance().loadImage(pushInfo.getLink(), new PushImageListener(this, context, pushInfo));
	}

	void showNotification(Context context, String largeTitle, String refTitle, String bigText, Bitmap largeIcon) {
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

		builder.setSmallIcon(R.drawable.ic_launcher_notification);
		builder.setContentTitle(largeTitle);
		builder.setContentText(refTitle);
		builder.setTicker(bigText);
		builder.setNumber(12);
		if (largeIcon != null) {
			builder.setLargeIcon(largeIcon);
		}
		builder.setAutoCancel(true);

		Intent intent = new Intent(context, SplashActivity.class);
		intent.putExtra("forward", "message");

		// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so each new
		// notification refreshes its extras instead of creating another.
		PendingIntent pi = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		builder.setContentIntent(pi);

		// Every notification is posted with id 0 below, so a newer push replaces the one still
		// showing rather than stacking.
		Notification n = builder.build();

		// Assigning defaults replaces whatever the builder set. When the sound preference is off,
		// they stay as built.
		if (Preferences.getPushSound(context)) {
			n.defaults = Notification.DEFAULT_SOUND;
		}

		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(0, n);
	}

	@Override
	public void onDelTags(Context context, int errorCode, List contentList, List successTags, String requestId) {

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

	/**
	 * Duplicate registrations are ignored, so a listener is called once per event.
	 */
	public static void registerListener(PushEventListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public static void notifyListeners(Object data) {
		// Iterating a synchronized list needs its lock held. A listener must not register or
		// unregister inside onResult, because changing the list during iteration makes the
		// iterator throw.
		synchronized (listeners) {
			for (Iterator iterator = listeners.iterator(); iterator.hasNext();) {
				PushEventListener listener = (PushEventListener) iterator.next();
				listener.onResult(data);
			}
		}
	}

	/**
	 * Owners should unregister when they go away, since the static list otherwise keeps them
	 * reachable.
	 */
	public static void unregisterListener(PushEventListener listener) {
		listeners.remove(listener);
	}

	public static void notifyReplyListeners(Object data) {
		// The same locking and no-change-during-iteration rule as notifyListeners applies here.
		synchronized (replyListeners) {
			for (Iterator iterator = replyListeners.iterator(); iterator.hasNext();) {
				PushEventListener listener = (PushEventListener) iterator.next();
				listener.onResult(data);
			}
		}
	}

	public static void registerReplyListener(PushEventListener listener) {
		if (!replyListeners.contains(listener)) {
			replyListeners.add(listener);
		}
	}

	public static void unregisterReplyListener(PushEventListener listener) {
		replyListeners.remove(listener);
	}
}
