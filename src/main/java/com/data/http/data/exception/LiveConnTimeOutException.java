/*
 * ExceptionFactory returns this subtype for a SocketTimeoutException and keeps the timeout as its
 * cause.
 */
package com.data.http.data.exception;

public class LiveConnTimeOutException extends LiveException {
    public LiveConnTimeOutException(String detailMessage) {
        super(detailMessage);
    }

    public LiveConnTimeOutException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
