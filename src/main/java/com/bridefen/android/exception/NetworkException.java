/*
 * An Exception with only a message; LoadPageTask turns it into result 1.
 */
package com.bridefen.android.exception;

/**
 * The server could not be reached; the message is "No Signal" when the device has no network.
 */
public class NetworkException extends Exception {
    public NetworkException(String message) {
        super(message);
    }
}
