package com.ralmelin.eoojoke.base;

/**
 * Plain holder. tag carries any object a caller attaches and is not read in this class.
 */
public class ApiResponse {

    private String title;

    private String url;

    private Object tag;

    public String getTitle() {
        return title;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Object getTag() {
        return tag;
    }
}
