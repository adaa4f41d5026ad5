/*
 * Push settings screen with three switches, each saved to Preferences when toggled and loaded from
 * it when the screen opens. Field names do not match the ids: pushSwitch is push_sound,
 * commentSwitch is push_comment, and soundSwitch is push_vibrate, which stores the chat flag.
 */
package com.ralmelin.eoojoke.content.me;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.ralmelin.eoojoke.R;
import com.ralmelin.eoojoke.base.BaseActivity;
import com.ralmelin.eoojoke.common.view.TitleBar;
import com.ralmelin.eoojoke.settings.Preferences;
import com.ralmelin.eoolib.view.switchbutton.SwitchButton;

public class SettingsPushActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    private TitleBar titleBar;
    private SwitchButton pushSwitch;
    private SwitchButton commentSwitch;
    private SwitchButton soundSwitch;

    private void initTitle() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle(getString(R.string.settings_push));
        titleBar.showIconImage();
        titleBar.setOnLeftClickListener(new SettingsPushBackListener(this));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Dispatch by view id: push_sound writes the sound flag, push_comment the reply flag,
        // push_vibrate the chat flag; any other id is ignored.
        switch (buttonView.getId()) {
            case R.id.push_sound:
                Preferences.setPushSound(this, isChecked);
                break;
            case R.id.push_comment:
                Preferences.setPushReply(this, isChecked);
                break;
            case R.id.push_vibrate:
                Preferences.setPushChat(this, isChecked);
                break;
        }
    }

    @Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_push);
        initTitle();
        pushSwitch = (SwitchButton) findViewById(R.id.push_sound);
        commentSwitch = (SwitchButton) findViewById(R.id.push_comment);
        soundSwitch = (SwitchButton) findViewById(R.id.push_vibrate);
        // Listeners are attached before the saved states are applied, so a setChecked below that
        // changes a switch calls onCheckedChanged, which writes back the value just read.
        pushSwitch.setOnCheckedChangeListener(this);
        commentSwitch.setOnCheckedChangeListener(this);
        soundSwitch.setOnCheckedChangeListener(this);

        pushSwitch.setChecked(Preferences.getPushSound(this));
        commentSwitch.setChecked(Preferences.getPushReply(this));
        soundSwitch.setChecked(Preferences.getPushChat(this));
    }
}
