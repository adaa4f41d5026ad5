/*
 * Static entry points that wrap a URL and a callback in a GET HttpRequest and hand it to the
 * shared ResponseHandler. The result arrives through the callback, not as a return value.
 */
package com.ralmelin.eoojoke.network;

import com.ralmelin.eoolib.http.HttpCallback;
import com.ralmelin.eoolib.http.HttpMethod;
import com.ralmelin.eoolib.http.HttpRequest;
import com.ralmelin.eoolib.http.ResponseHandler;

/**
 * 请求网络的工具类
 */
public class HttpClient {

    public static void request(String url, HttpCallback httpCallback) {
        HttpRequest httpRequest = new HttpRequest(HttpMethod.GET, url, httpCallback);
        ResponseHandler.getInstance().execute(httpRequest);
    }

    /**
     * The same GET under the name the older callers use.
     */
    public static void get(String url, HttpCallback httpCallback) {
        request(url, httpCallback);
    }

}
