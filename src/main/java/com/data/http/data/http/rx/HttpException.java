package com.data.http.data.http.rx;

/**
 * A reply whose status is not 2xx. ExceptionFactory turns it into a connection-loss error.
 */
public class HttpException extends Exception {

    private final int code;
    private final String message;

    public HttpException(retrofit2.Response<?> response) {
        super("HTTP " + response.code() + " " + response.message());
        this.code = response.code();
        this.message = response.message();
    }

    /**
     * The HTTP status code.
     */
    public int code() {
        return code;
    }

    /**
     * The HTTP status message.
     */
    public String message() {
        return message;
    }
}
