/*
 * Carries a push notification's title, body and link plus sender and recipient user ids through
 * plain getters and setters with no checks, so null text or any long id, negative included, is
 * stored as given.
 */
package com.ralmelin.eoojoke.push.model;

/**
 * Plain holder for a push message; every field stays null (the ids 0) until its setter is called.
 */
public class PushMessage {
    private String title;
    private String body;
    private String link;
    /**
     * Both ids are primitive longs, so an unset id reads as 0 rather than null.
     */
    private long fromUserId;
    private long toUserId;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getTitle() {
        return title;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getBody() {
        return body;
    }

    public String getLink() {
        return link;
    }

    public long getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(long fromUserId) {
        this.fromUserId = fromUserId;
    }

    public long getToUserId() {
        return toUserId;
    }

    public void setToUserId(long toUserId) {
        this.toUserId = toUserId;
    }
}
