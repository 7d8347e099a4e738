package com.data.http.data.entity;

/**
 * A reply in app form: code 0 is success, any other code comes with the server's message.
 * A Result made with no arguments is a success without data.
 */
public class Result<T> {

    private int mResultCode;

    private String mMessage;

    private T mData;

    public Result() {
    }

    public Result(int resultCode, String message, T data) {
        mResultCode = resultCode;
        mMessage = message;
        mData = data;
    }

    public int getResultCode() {
        return mResultCode;
    }

    public String getMessage() {
        return mMessage;
    }

    public T getData() {
        return mData;
    }

    public boolean isSuccess() {
        return mResultCode == 0;
    }
}
