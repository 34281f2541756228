/*
 * An Exception with only a message; LoadPageTask turns it, like a JSON error, into result 2.
 */
package com.bridefen.android.exception;

/**
 * The server failed to answer the request (an HTTP server error or an unreadable answer).
 */
public class ServerException extends Exception {
    public ServerException(String message) {
        super(message);
    }
}
