/*
 * Shows a short toast with a fixed message on the helper's activity; QqLoginHelper.showToast runs
 * it on the UI thread.
 */
package com.ralmelin.eoologin.login.qq;

import android.widget.Toast;

class ShowToastRunnable implements Runnable {
	
	final QqLoginHelper helper;
	
    private final String message;

    ShowToastRunnable(final QqLoginHelper helper, final String m) {
        this.helper = helper;
        message = m;
    }

    @Override
    public void run() {
        Toast.makeText(helper.activity, message, Toast.LENGTH_SHORT).show();
    }
}
