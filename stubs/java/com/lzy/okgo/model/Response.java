// Stand-in for OkGo (com.lzy.okgo:okgo), which no registry here serves: the result handed to a callback (HTTP code, converted body or failure).
package com.lzy.okgo.model;

public class Response<T> {

    private final int code;
    private final T body;
    private final Throwable exception;

    public Response(int code, T body, Throwable exception) {
        this.code = code;
        this.body = body;
        this.exception = exception;
    }

    /** The converted body on success, null on failure. */
    public T body() {
        return body;
    }

    /** The HTTP status code, or -1 when no response came. */
    public int code() {
        return code;
    }

    public Throwable getException() {
        return exception;
    }
}
