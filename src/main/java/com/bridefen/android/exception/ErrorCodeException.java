/*
 * Carries the server's numeric result code beside the message; LoadPageTask returns that code
 * unchanged as its task result.
 */
package com.bridefen.android.exception;

/**
 * The server refused the request with a result code and a message.
 */
public class ErrorCodeException extends Exception {
    private final int code;

    public ErrorCodeException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
