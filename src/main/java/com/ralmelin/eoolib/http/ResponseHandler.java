package com.ralmelin.eoolib.http;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs requests on a worker thread and hands each result to its callback on the main looper.
 */
public class ResponseHandler {
    /**
     * Ten seconds, applied separately to connecting and to each read, so a slow body can take
     * longer in total.
     */
    private static final int TIMEOUT = 10 * 1000;

    private static ResponseHandler instance;

    /**
     * Threads are made as needed, so queued requests run in parallel and may finish in any order.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ResponseHandler() {
    }

    /**
     * Synchronized, so that two threads calling at once cannot make two instances.
     */
    public static synchronized ResponseHandler getInstance() {
        if (instance == null) {
            instance = new ResponseHandler();
        }
        return instance;
    }

    /**
     * Queues the request; the callback is called later on the main looper.
     */
    public void execute(HttpRequest request) {
        executor.execute(new ResponseTask(this, request));
    }

    /**
     * Blocking GET of the request's URL: 2xx gives onSuccess(body), another status gives
     * onFailure(IOException, status, reason or body), an I/O error onFailure(e, -1, message) (a
     * SocketTimeoutException among them).
     */
    void handle(HttpRequest request) {
        HttpURLConnection conn = null;
        try {
            // Nothing is sent yet; getResponseCode below makes the request. A malformed URL throws
            // here and ends in onFailure with -1.
            conn = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            int status = conn.getResponseCode();
            if (status >= 200 && status < 300) {
                deliverSuccess(request, read(conn.getInputStream()));
            } else {
                // The reason phrase ("Not Found"), or the body when the status line has none.
                String content = conn.getResponseMessage();
                // Null when the response has no body.
                InputStream err = conn.getErrorStream();
                if (content == null && err != null) {
                    content = read(err);
                }
                deliverFailure(request, new IOException("HTTP " + status), status, content);
            }
        } catch (IOException e) {
            // Also reached when reading a 2xx body fails, so onSuccess is not called in that case.
            deliverFailure(request, e, -1, e.getMessage());
        } finally {
            if (conn != null) {
                // Runs on every path, failures included.
                conn.disconnect();
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            // Always decoded as UTF-8, whatever charset the response declares.
            return new String(out.toByteArray(), "UTF-8");
        } finally {
            in.close();
        }
    }

    private void deliverSuccess(final HttpRequest request, final String body) {
        // The callback is looked up when the runnable runs, so a callback changed in the meantime
        // gets the result.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                HttpCallback callback = request.getCallback();
                // With no callback the result is dropped.
                if (callback != null) {
                    callback.onSuccess(body);
                }
            }
        });
    }

    private void deliverFailure(final HttpRequest request, final Exception e, final int status,
            final String content) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                HttpCallback callback = request.getCallback();
                if (callback != null) {
                    callback.onFailure(e, status, content);
                }
            }
        });
    }
}
