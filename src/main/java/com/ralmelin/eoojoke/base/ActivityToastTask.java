/*
 * Runnable that shows one message through the activity's showToast, so toastOnUiThread can pass it
 * to runOnUiThread.
 */
package com.ralmelin.eoojoke.base;

class ActivityToastTask implements Runnable {

    final BaseActivity activity;

    private final String message;

    ActivityToastTask(BaseActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        activity.showToast(message);
    }
}
