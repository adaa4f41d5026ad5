/*
 * Shows a stored splash image only when its URL is set and the local database still has an entry
 * for it, then starts a login. Success and error both lead to startMain, so a failed login never
 * keeps the user on this screen.
 */
package com.ralmelin.eoojoke;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralmelin.eoojoke.base.BaseActivity;
import com.ralmelin.eoojoke.content.login.LoginCallback;
import com.ralmelin.eoojoke.content.login.LoginManager;
import com.ralmelin.eoojoke.content.message.center.MessageCenterActivity;
import com.ralmelin.eoojoke.content.session.UserInfo;
import com.ralmelin.eoojoke.db.EooDB;
import com.ralmelin.eoojoke.settings.Preferences;

/**
 * Shows the splash picture, restores the last session from the saved login channel, then hands
 * over to MainActivity2. A notification opens it with forward=message to reach the message centre.
 */
public class SplashActivity extends BaseActivity implements LoginCallback {

	/**
	 * Created in onCreate and cancelled in onDestroy, so a login still running when the screen
	 * goes away is stopped.
	 */
	private LoginManager loginManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		String splashUrl = Preferences.getSplashUrl(this);
		if (!TextUtils.isEmpty(splashUrl) && EooDB.getInstance().querySplash(splashUrl) != null) {
			ImageLoader.getInstance().displayImage(splashUrl, (ImageView) findViewById(R.id.imageView_bg));
		}
		loginManager = new LoginManager(this);
		loginManager.login(this);
	}

	@Override
	public void onSuccess(UserInfo userInfo) {
		startMain();
	}

	@Override
	public void onError(int error) {
		startMain();
	}

	private void startMain() {
		// Skip when already finishing, so a late login result cannot open MainActivity2 after the
		// user has left.
		if (isFinishing()) {
			return;
		}
		startActivity(new Intent(this, MainActivity2.class));
		// Started after MainActivity2 so it lands on top of it and back returns to the main
		// screen.
		if ("message".equals(getIntent().getStringExtra("forward"))) {
			startActivity(new Intent(this, MessageCenterActivity.class));
		}
		finish();
	}

	@Override
	protected void onDestroy() {
		loginManager.cancel();
		super.onDestroy();
	}
}
