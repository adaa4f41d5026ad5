/*
 * Settings screen: taps on its rows open the push settings screen or the feedback screen, run the
 * Umeng update check, or log out. The logout button shows only while UserManager holds a user.
 * Logout uses a new LoginManager to clear the platform login, the session and the saved channel,
 * then returns result 200 and leaves the screen.
 */
package com.ralmelin.eoojoke.content.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.ralmelin.eoojoke.R;
import com.ralmelin.eoojoke.base.BaseActivity;
import com.ralmelin.eoojoke.common.view.TitleBar;
import com.ralmelin.eoojoke.content.login.LoginManager;
import com.ralmelin.eoojoke.content.menu.FeedbackActivity;
import com.ralmelin.eoojoke.content.session.UserManager;
import com.umeng.update.UmengUpdateAgent;

public class SettingsActivity extends BaseActivity implements View.OnClickListener {
    private TitleBar titleBar;

    private void initTitle() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle("设置");
        titleBar.showIconImage();
        titleBar.setOnLeftClickListener(new SettingsBackListener(this));
    }

    /**
     * Checked once in onCreate, so the button's visibility does not change while the screen stays
     * open.
     */
    private void updateLogoutButton() {
        if (UserManager.getInstance().getUser() != null) {
            logoutButton.setVisibility(View.VISIBLE);
        } else {
            logoutButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.push_settings:
                startActivity(new Intent(this, SettingsPushActivity.class));
                break;

            case R.id.feedback:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;

            case R.id.update:
                UmengUpdateAgent.update(this);
                break;

            case R.id.logout:
                // A new manager is enough, because logout reads the platform from ChannelPrefs
                // instead of an earlier login.
                LoginManager manager = new LoginManager(this);
                manager.logout();
                // Result 200 is the same code LoginActivity returns on success, letting the opener
                // treat both as a change of login state.
                setResult(200);
                onBackPressed();
                break;

            default:
                break;
        }
    }

    private Button logoutButton;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        initTitle();
        findViewById(R.id.push_settings).setOnClickListener(this);
        findViewById(R.id.font_settings).setOnClickListener(this);
        findViewById(R.id.pic_settings).setOnClickListener(this);
        findViewById(R.id.update).setOnClickListener(this);
        findViewById(R.id.feedback).setOnClickListener(this);
        findViewById(R.id.about).setOnClickListener(this);
        // Must be assigned before updateLogoutButton, which sets its visibility.
        logoutButton = (Button) findViewById(R.id.logout);
        logoutButton.setOnClickListener(this);
        updateLogoutButton();
    }
}
