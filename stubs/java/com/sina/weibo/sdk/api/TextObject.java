// Stand-in for the Weibo SDK's com.sina.weibo.sdk.api.TextObject.
package com.sina.weibo.sdk.api;

/**
 * Unlike the Weibo SDK's TextObject, this one has no BaseMediaObject parent and no argument check.
 */
public class TextObject {
    public String title;
    public String text;
    public String actionUrl;

    @Override
    public String toString() {
        return "title: " + title + ", text: " + text + ", url: " + actionUrl;
    }
}
