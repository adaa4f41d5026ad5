/*
 * Runnable posted by BaseShareFragment.showToast. It calls showToastNow, so the message is shown
 * without being posted again.
 */
package com.ralmelin.eoojoke.base;

class FragmentToastTask implements Runnable {

    final BaseShareFragment fragment;

    private final String message;

    FragmentToastTask(BaseShareFragment fragment, String message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void run() {
        fragment.showToastNow(message);
    }
}
