/*
 * A LiveException subtype that takes only a message and never a cause.
 */
package com.data.http.data.exception;

public class LiveLoginOverdueException extends LiveException {
    public LiveLoginOverdueException(String detailMessage) {
        super(detailMessage);
    }
}
