/*
 * Converts any throwable from a network call into the LiveException family. The checks run in a
 * fixed order and the first match wins: null input, no network, an existing LiveException,
 * timeout, connection and socket errors, general I/O, HTTP errors, other platform exceptions, then
 * a fallback. The network check comes before every type check, so while offline even a
 * LiveException is wrapped again as a connection loss.
 */
package com.data.http.data.exception;

import com.data.core.utils.NetworkUtils;
import com.data.http.data.http.rx.HttpException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

public class ExceptionFactory {

    public static LiveException createWith(Throwable throwable) {
        if (throwable == null) {
            return new LiveException("ni zai dou wo ?");
        }

        if (!NetworkUtils.isNetworkAvailable()) {
            return new LiveConnLossException("没有网络连接，请稍后再试", throwable);
        }


        // An exception that has already been converted is returned as it is rather than wrapped a
        // second time.
        if (throwable instanceof LiveException) {
            return (LiveException) throwable;
        }

        if (throwable instanceof SocketTimeoutException) {
            return new LiveConnTimeOutException("Request timed out", throwable);
        }

        if ( throwable instanceof ConnectException) {
            String errorMsg = NetworkUtils.isNetworkAvailable() ? "网络连接不良，请稍后再试" : "没有网络连接，请稍后再试";
            return new LiveConnLossException(errorMsg, throwable);
        }

        // ConnectException is a subclass of SocketException, so that check must stay above this
        // one or it would get this message instead.
        if ( throwable instanceof SocketException) {
            return new LiveConnLossException( "网络连接不良，请稍后再试。", throwable);
        }

        // SocketTimeoutException and SocketException are both IOExceptions, so their checks must
        // stay above this general catch.
        if (throwable instanceof IOException) {
            return new LiveCodeException(getErrorString(104), throwable);
        }

        if (throwable instanceof HttpException) {
            return new LiveConnLossException( "网络连接不良，请稍后再试。");
        }

        // This matches any class whose qualified name contains "java", such as
        // java.lang.NullPointerException or anything in javax.
        if (throwable.getClass().getName().contains("java")) {
            return new LiveCodeException(getErrorString(104), throwable);
        }

        return new LiveCodeException(throwable);
    }

    public static String getErrorString(int code) {
        return "数据出错了";
    }
}
