package com.ralmelin.eoolib.http;

/**
 * Runnable that passes its request to the handler's handle method when run, so the request can be
 * processed on whatever thread executes it.
 */
class ResponseTask implements Runnable {
    final ResponseHandler handler;
    HttpRequest request;

    ResponseTask(ResponseHandler handler, HttpRequest request) {
        this.handler = handler;
        this.request = request;
    }

    @Override
    public void run() {
        handler.handle(request);
    }
}
