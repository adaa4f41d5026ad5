/*
 * Base for the app's fragments: it reports page start and end to MobclickAgent under the class's
 * simple name, gives subclasses empty data hooks, and wraps toasts and delayed runs on its own
 * handler.
 */
package com.ralmelin.eoojoke.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.Toast;

import com.ralmelin.eoojoke.content.util.AvatarDisplayOptions;
import com.umeng.analytics.MobclickAgent;

public class BaseFragment extends Fragment {

    /**
     * Bound to the thread that creates the fragment; runDelayed posts to it.
     */
    public Handler handler = new Handler();

    /**
     * Empty hooks that subclasses override to set up and refresh their data.
     */
    public void onRefreshData() {
    }

    public void onInitData() {
    }

    public void onFirstVisible() {
    }

    public String formatTime(long time) {
        return AvatarDisplayOptions.formatTime(time);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void runDelayed(Runnable runnable) {
        // Uses a fixed 100 ms delay; BaseShareFragment relies on it to show its toasts later.
        handler.postDelayed(runnable, 100);
    }

    public void showToast(String message) {
        // A null or empty message shows nothing. getActivity() supplies the context, so the
        // fragment should still be attached when this runs.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}
