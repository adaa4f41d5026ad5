package com.ralmelin.eoojoke.push.model;

/**
 * A reply push: replyUserId is the owner of the comment that was answered.
 */
public class PushInfo extends PushMessage {
    /**
     * 0 until set.
     */
    private long replyUserId;

    public long getReplyUserId() {
        return replyUserId;
    }

    public void setReplyUserId(long replyUserId) {
        this.replyUserId = replyUserId;
    }
}
