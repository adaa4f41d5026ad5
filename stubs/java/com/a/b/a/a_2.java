// Stand-in for the push SDK's message receiver (Baidu Push's PushMessageReceiver, com.a.b.a.a_2 in
// the app's build): an abstract BroadcastReceiver that turns the SDK's broadcasts into callbacks.
// The actions and extras below are this stand-in's own; declare the app's receiver in the manifest
// with the three actions, and send these intents (tests do) to drive it.
package com.a.b.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public abstract class a_2 extends BroadcastReceiver {
    /** Results of SDK requests (bind, unbind, tags): extra METHOD says which. */
    public static final String ACTION_RECEIVE = "com.a.b.action.RECEIVE";
    /** A pushed message: extras MESSAGE and CUSTOM_CONTENT. */
    public static final String ACTION_MESSAGE = "com.a.b.action.MESSAGE";
    /** A push notification was clicked: extras TITLE, DESCRIPTION and CUSTOM_CONTENT. */
    public static final String ACTION_NOTIFICATION_CLICK = "com.a.b.action.NOTIFICATION_CLICK";

    public static final String EXTRA_METHOD = "method";
    public static final String EXTRA_ERROR_CODE = "error_code";
    public static final String EXTRA_APP_ID = "app_id";
    public static final String EXTRA_USER_ID = "user_id";
    public static final String EXTRA_CHANNEL_ID = "channel_id";
    public static final String EXTRA_REQUEST_ID = "request_id";
    /** ArrayList of String: the tags listed. */
    public static final String EXTRA_TAGS = "tags";
    /** ArrayLists of String: tags set or deleted, and those that failed. */
    public static final String EXTRA_SUCCESS_TAGS = "success_tags";
    public static final String EXTRA_FAIL_TAGS = "fail_tags";
    public static final String EXTRA_MESSAGE = "message";
    public static final String EXTRA_CUSTOM_CONTENT = "custom_content";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_DESCRIPTION = "description";

    public static final String METHOD_BIND = "bind";
    public static final String METHOD_UNBIND = "unbind";
    public static final String METHOD_LIST_TAGS = "list_tags";
    public static final String METHOD_SET_TAGS = "set_tags";
    public static final String METHOD_DEL_TAGS = "del_tags";

    /** onUnbind(context, errorCode, requestId). */
    public abstract void a(Context context, int errorCode, String requestId);

    /** onBind(context, errorCode, appid, userId, channelId, requestId). */
    public abstract void a(Context context, int errorCode, String appid, String userId, String channelId,
            String requestId);

    /** onListTags(context, errorCode, tags, requestId). */
    public abstract void a(Context context, int errorCode, List tags, String requestId);

    /** onSetTags(context, errorCode, successTags, failTags, requestId). */
    public abstract void a(Context context, int errorCode, List successTags, List failTags, String requestId);

    /** onDelTags(context, errorCode, successTags, failTags, requestId). */
    public abstract void b(Context context, int errorCode, List successTags, List failTags, String requestId);

    /** onMessage(context, message, customContentString). */
    public abstract void a(Context context, String message, String customContentString);

    /** onNotificationClicked(context, title, description, customContentString). */
    public abstract void a(Context context, String title, String description, String customContentString);

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.i("PushSDK", "received " + action + " " + intent.getExtras());
        if (ACTION_MESSAGE.equals(action)) {
            a(context, intent.getStringExtra(EXTRA_MESSAGE), intent.getStringExtra(EXTRA_CUSTOM_CONTENT));
        } else if (ACTION_NOTIFICATION_CLICK.equals(action)) {
            a(context, intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_DESCRIPTION),
                    intent.getStringExtra(EXTRA_CUSTOM_CONTENT));
        } else if (ACTION_RECEIVE.equals(action)) {
            String method = intent.getStringExtra(EXTRA_METHOD);
            int errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, 0);
            String requestId = intent.getStringExtra(EXTRA_REQUEST_ID);
            if (METHOD_BIND.equals(method)) {
                a(context, errorCode, intent.getStringExtra(EXTRA_APP_ID), intent.getStringExtra(EXTRA_USER_ID),
                        intent.getStringExtra(EXTRA_CHANNEL_ID), requestId);
            } else if (METHOD_UNBIND.equals(method)) {
                a(context, errorCode, requestId);
            } else if (METHOD_LIST_TAGS.equals(method)) {
                a(context, errorCode, tags(intent, EXTRA_TAGS), requestId);
            } else if (METHOD_SET_TAGS.equals(method)) {
                a(context, errorCode, tags(intent, EXTRA_SUCCESS_TAGS), tags(intent, EXTRA_FAIL_TAGS), requestId);
            } else if (METHOD_DEL_TAGS.equals(method)) {
                b(context, errorCode, tags(intent, EXTRA_SUCCESS_TAGS), tags(intent, EXTRA_FAIL_TAGS), requestId);
            }
        }
    }

    private static List tags(Intent intent, String name) {
        ArrayList<String> list = intent.getStringArrayListExtra(name);
        return list != null ? list : new ArrayList<String>();
    }
}
