/*
 * Bundles an HTTP method, URL and callback fixed at construction; getters expose the URL, the
 * callback and a data string.
 */
package com.ralmelin.eoolib.http;

public class HttpRequest {
    private String data;

    private HttpMethod method;
    private String url;
    private HttpCallback callback;

    /**
     * Stores the three arguments as given with no null or format checks, so a null callback
     * reaches whoever later calls getCallback.
     */
    public HttpRequest(HttpMethod method, String url, HttpCallback callback) {
        this.method = method;
        this.url = url;
        this.callback = callback;
    }

    public String getData() {
        return data;
    }

    public String getUrl() {
        return url;
    }

    public HttpCallback getCallback() {
        return callback;
    }
}
