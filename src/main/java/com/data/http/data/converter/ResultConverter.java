package com.data.http.data.converter;

import com.data.http.data.entity.Result;
import com.data.http.data.http.bean.Response;

import rx.functions.Func1;

/**
 * Turns the server's Response into a Result, keeping its code, message and data as they are.
 */
public class ResultConverter {

    private ResultConverter() {
    }

    public static <T> Func1<Response<T>, Result<T>> map() {
        return new Func1<Response<T>, Result<T>>() {
            @Override
            public Result<T> call(Response<T> response) {
                return new Result<>(response.getCode(), response.getMsg(), response.getData());
            }
        };
    }
}
