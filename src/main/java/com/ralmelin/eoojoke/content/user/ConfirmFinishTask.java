/*
 * Finishes the input screen when run; InputConfirmClickListener posts it with a 100 ms delay.
 */
package com.ralmelin.eoojoke.content.user;

class ConfirmFinishTask implements Runnable {

    final InputConfirmClickListener confirmListener;

    ConfirmFinishTask(InputConfirmClickListener c) {
        confirmListener = c;
    }

    @Override
    public void run() {
        confirmListener.activity.finish();
    }
}
