/*
 * Extends PushMessage with a long timestamp that reads 0 until setTimestamp runs.
 */
package com.ralmelin.eoojoke.push.model;

public class TimedPushMessage extends PushMessage {
    private long timestamp;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
