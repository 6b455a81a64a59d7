/*
 * Holds the inputs of one HTTP request (the constructor's params become body), a listener for
 * success or error, a result slot and a 3000 ms timeout, plus a helper that reads a whole stream
 * into a string.
 */
package com.netease.LSMediaCapture.speed;

import java.io.InputStream;

public final class HttpTask {

    public interface Listener {
        void onSuccess(final String result);

        void onError(final String errMsg);
    }

    final String url;
    final String header;
    final String body;
    final Listener owner;
    String result;
    int timeoutMs = 3000;

    public HttpTask(String url, String params, String header, Listener owner) {
        this.url = url;
        this.header = header;
        this.body = params;
        this.owner = owner;
    }

    /**
     * The "\\A" delimiter matches only at the start of input, so next() returns the whole stream
     * as one token; an empty stream has no token and gives "".
     */
    static String readStream(InputStream stream) {
        java.util.Scanner s = new java.util.Scanner(stream).useDelimiter("\\A");
        return s.hasNext() ? s.next() : "";
    }
}
