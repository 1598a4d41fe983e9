/*
 * Checked exception wrapping a reply-parsing failure with a message and cause.
 */
package com.pelvofen.httpclient.exception;

/**
 * 应答解析异常
 */
public class AppPaserException extends Exception {

    public AppPaserException(String message, Throwable cause) {
        super(message, cause);
    }
}
