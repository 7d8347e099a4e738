/*
 * The base checked exception for the network layer. It keeps its own copy of the message so that
 * getMessage can prefer it, and falls back to the cause when it has none.
 */
package com.data.http.data.exception;

public class LiveException extends Exception {

    private String mMessage;

    public LiveException(String detailMessage) {
        super(detailMessage);
        this.mMessage = detailMessage;
    }

    public LiveException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
        this.mMessage = detailMessage;
    }

    public LiveException(Throwable throwable) {
        super(throwable);
    }

    /**
     * With no message of its own, this uses the cause's message if that is 40 characters or fewer.
     * A 50-character message is replaced by super.getMessage(), which for the cause-only
     * constructor is the cause's toString(). A null result becomes a fixed text.
     */
    public String getMessage() {
        String msg = this.mMessage;
        if (this.mMessage != null) {
            return this.mMessage;
        } else {
            if (getCause() != null) {
                msg = getCause().getMessage();
            }

            if (msg == null || msg.length() > 40) {
                msg = super.getMessage();
            }

            return msg == null ? "数据出错了" : msg;
        }
    }

}
