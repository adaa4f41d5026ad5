/*
 * Login screen with two platform buttons; a tap starts a LoginManager authorization whose outcome
 * comes back through LoginResultCallback. That callback clears loggingIn, hides the title-bar
 * spinner, and either finishes with a result or shows a toast. onActivityResult forwards to the
 * manager so its login client can read the authorization reply.
 */
package com.ralmelin.eoojoke.content.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralmelin.eoojoke.R;
import com.ralmelin.eoojoke.base.BaseActivity2;
import com.ralmelin.eoojoke.common.view.TitleBar;
import com.ralmelin.eoojoke.content.session.UserInfo;

public class LoginActivity extends BaseActivity2 implements View.OnClickListener {

    /**
     * The caller gets result code 200 with an error_code extra only when a login succeeds.
     */
    public static void start(Activity activity, final int requestCode) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    TitleBar titleBar;
    private LoginManager loginManager;

    /**
     * True from the start of an attempt until LoginResultCallback reports success or error; while
     * set, further taps only show a toast.
     */
    boolean loggingIn;

    @Override
    public void onClick(View v) {
        // The weibo button starts login type 2 and the qq button type 1; the value goes unchanged
        // to the login client's authorize call.
        if (v.getId() == R.id.weibo) {
            startLogin(2);
        } else if (v.getId() == R.id.qq) {
            startLogin(1);
        }
    }

    private void startLogin(final int loginType) {
        if (loggingIn) {
            showToast("正在登录中...");
        } else {
            loggingIn = true;
            titleBar.showLoading();
            // A new manager for each attempt; onActivityResult forwards to whichever one is
            // current.
            loginManager = new LoginManager(this);
            LoginCallback loginCallback = new LoginResultCallback(this);
            loginManager.loginWithId(loginCallback, loginType);
        }
    }

    /**
     * Sets result code 200 with the given code as the error_code extra; LoginResultCallback passes
     * 0 on success.
     */
    void setLoginResult(int error, UserInfo userInfo) {
        Intent intent = new Intent();
        intent.putExtra("error_code", error);
        setResult(200, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // None when the screen was recreated while the user was away: that login is gone.
        if (loginManager != null) {
            loginManager.onAuthResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle(getString(R.string.home_me));
        titleBar.showIconImage();
        titleBar.setOnLeftClickListener(new BackClickListener(this));
        findViewById(R.id.weibo).setOnClickListener(this);
        findViewById(R.id.qq).setOnClickListener(this);
    }
}
