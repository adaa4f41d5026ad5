/*
 * Runnable that JokeDetailActivity.onCreate posts 200 ms later to start the first comment load.
 */
package com.ralmelin.eoojoke.content.detail;

class DelayedInitTask implements Runnable {
    final JokeDetailActivity activity;

    DelayedInitTask(JokeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startInitialLoad();
    }

}
