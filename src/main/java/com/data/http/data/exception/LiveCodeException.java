/*
 * ExceptionFactory uses this LiveException subtype for I/O errors, platform exceptions and
 * throwables that match no other case.
 */
package com.data.http.data.exception;

public class LiveCodeException extends LiveException {
    public LiveCodeException(String detailMessage) {
        super(detailMessage);
    }

    public LiveCodeException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public LiveCodeException(Throwable throwable) {
        super(throwable);
    }
}
