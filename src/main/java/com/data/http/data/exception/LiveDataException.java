/*
 * A LiveException with an integer error code alongside its message. The constructor sets the code,
 * and the setter can change it later.
 */
package com.data.http.data.exception;

public class LiveDataException extends LiveException {
    private int mErrorCode;

    public LiveDataException(String detailMessage, int errorCode) {
        super(detailMessage);
        this.setErrorCode(errorCode);
    }

    public int getErrorCode() {
        return this.mErrorCode;
    }

    public void setErrorCode(int errorCode) {
        this.mErrorCode = errorCode;
    }
}
