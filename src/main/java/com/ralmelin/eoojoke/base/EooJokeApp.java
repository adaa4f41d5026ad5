/*
 * Starts the app's process-wide services once, when the application is created: screen metrics,
 * push, the database, the image loader, and the reply and follower managers.
 */
package com.ralmelin.eoojoke.base;

import android.app.Application;
import android.os.Handler;

import com.baidu.android.pushservice.PushManager;
import com.ralmelin.eoojoke.common.util.ScreenUtils;
import com.ralmelin.eoojoke.content.followers.FollowerManager;
import com.ralmelin.eoojoke.content.message.reply.ReplyRepository;
import com.ralmelin.eoojoke.db.EooDB;
import com.ralmelin.eoojoke.settings.AppHelper;

public class EooJokeApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ScreenUtils.init(this);
        PushManager.startWork(getApplicationContext());
        EooDB.init(getApplicationContext());
        AppHelper.initImageLoader(getApplicationContext());
        // Application.onCreate runs on the main thread, so these new Handlers are bound to its
        // looper.
        ReplyRepository.init(new Handler());
        FollowerManager.init(new Handler());
    }
}
