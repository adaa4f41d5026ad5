package com.ralmelin.eoojoke.base;

import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

/**
 * Besides the parent's pause and resume calls, also passes the class simple name to MobclickAgent.
 */
public class BaseActivity2 extends BaseActivity {

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

}
