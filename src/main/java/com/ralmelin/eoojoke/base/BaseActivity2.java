package com.ralmelin.eoojoke.base;

import android.os.Handler;
import android.widget.Toast;

/**
 * Besides the parent's pause and resume calls, also passes the class simple name to com.umeng.a.f.
 */
public class BaseActivity2 extends BaseActivity {

    public Handler handler2 = new Handler();


    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.a.f.b(getClass().getSimpleName());
        com.umeng.a.f.a(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        com.umeng.a.f.a(getClass().getSimpleName());
        com.umeng.a.f.b(this);
    }

}
