/*
 * ExceptionFactory returns this subtype when there is no network or a connection or socket fails.
 */
package com.data.http.data.exception;

public class LiveConnLossException extends LiveException {
    public LiveConnLossException(String detailMessage) {
        super(detailMessage);
    }

    public LiveConnLossException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
