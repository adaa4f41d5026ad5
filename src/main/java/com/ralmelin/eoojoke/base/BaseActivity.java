/*
 * Common base for the app's activities: it pairs every forward start with a right-to-left slide
 * and Back with the reverse, reports pause and resume to MobclickAgent, and offers toast, progress
 * and keyboard helpers. It also owns the ShareHelper that the share flow needs. share opens the
 * panel with an ActivityShareListener, the platform choice may come back to loadImageAndShare, and
 * ActivityShareImageListener finally calls shareHelper.share.
 */
package com.ralmelin.eoojoke.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralmelin.eoojoke.R;
import com.ralmelin.eoojoke.content.picture.model.PicInfo;
import com.ralmelin.eoologin.share.ShareHelper;
import com.ralmelin.eoologin.share.SharePlatform;
import com.ralmelin.eoologin.share.model.ShareContent;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends FragmentActivity {

    /**
     * Created together with the activity and bound to that thread's looper; showKeyboard posts its
     * delayed task here.
     */
    public Handler handler = new Handler();

    private ProgressDialog progressDialog;

    /**
     * Null until onCreate runs, so share and both share listeners must only be used after it.
     */
    protected ShareHelper shareHelper;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.composer_page_in_left, R.anim.composer_page_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shareHelper = new ShareHelper(this, "YOUR_APP_ID_1", "YOUR_APP_ID_2", "YOUR_WECHAT_APP_ID");
    }

    public void showKeyboard(EditText editText) {
        // Showing the keyboard is delayed by 350 ms through ShowKeyboardTask on the handler, while
        // hideKeyboard acts at once.
        handler.postDelayed(new ShowKeyboardTask(this, editText), 350);
    }


    public void share(PicInfo info) {
        // The listener is set before the panel opens, so the platform the user picks is handled
        // for this info.
        shareHelper.setListener(new ActivityShareListener(this, info));
        shareHelper.showPanel();
    }

    public void hideKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showLongToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    public void toastOnUiThread(String message) {
        runOnUiThread(new ActivityToastTask(this, message));
    }

    public void showProgress() {
        // One dialog is created on first use and reused by every later call.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setMessage("数据加载中...");
        progressDialog.show();
    }

    public void hideProgress() {
        // Does nothing when no dialog was ever created or when it is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // overridePendingTransition has to follow the start call directly to apply to this
        // transition; startActivityForResult does the same.
        overridePendingTransition(R.anim.composer_page_in_right, R.anim.composer_page_out_left);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.composer_page_in_right, R.anim.composer_page_out_left);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }


    void loadImageAndShare(ShareContent content, SharePlatform plat) {
        ActivityShareImageListener imageListener = new ActivityShareImageListener(this, content, plat);
        // The load runs asynchronously and reports to the listener. ImageLoader must already have
        // been initialised by AppHelper.initImageLoader.
        ImageLoader.getInstance().loadImage(content.getImageUrl(), imageListener);
    }

}
