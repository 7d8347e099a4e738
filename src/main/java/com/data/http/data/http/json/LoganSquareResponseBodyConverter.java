/*
 * Turns a Retrofit response body into the declared result type using LoganSquare. convert reads
 * the whole body into one string, logs its size, and logs its text in 3000-character chunks. It
 * then chooses a LoganSquare call from the shape of the stored type: a plain class, a Map, a List
 * or another generic type. The timing logs and the closing of the body are in a finally block, so
 * they run even when parsing throws.
 */
package com.data.http.data.http.json;

import com.bluelinelabs.logansquare.ConverterUtils;
import com.bluelinelabs.logansquare.LoganSquare;
import com.data.core.log.PrintLog;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * json converter
 *
 */
final class LoganSquareResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    /**
     * This is the declared return type that the body is parsed into, and it is fixed when the
     * converter is constructed.
     */
    private Type type;
    private Annotation[] annotations;

    public LoganSquareResponseBodyConverter(Type type, Annotation[] annotations) {
        this.type = type;
        this.annotations = annotations;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            String valueString = value.string();
            PrintLog.passTimeTrack("ApiService-","数据大小" + valueString.length());

            int strLength = valueString.length();
            // The loop logs at most 100 chunks. For 7000 characters it logs 0 to 3000 and 3000 to
            // 6000, then result becomes -2000 and the last piece, 6000 to 7000, is logged. Text
            // beyond 300000 characters is not logged.
            int max = 3000;

            int  start = 0;
            int  end = max;
            int  result = 0;

            for ( int i = 0 ; i < 100; i ++){
                result = strLength - end;

                if (result <= 0){//剩余写完
                    PrintLog.i("resultValue","[] <<<< "+valueString.substring(start, strLength));
                    break;
                }else {
                    String s = valueString.substring(start, end);

                    PrintLog.i("resultValue","[] <<<< "+s);
                    start = end;
                    end += max;
                }
            }

            if (this.type instanceof Class) {
                return LoganSquare.parse(valueString, (Class<T>) this.type);
            } else if (this.type instanceof ParameterizedType) {
                final ParameterizedType parameterizedType = (ParameterizedType) this.type;
                final Type[] typeArguments = parameterizedType.getActualTypeArguments();
                final Type firstParameterType = typeArguments[0];
                final Type rawType = parameterizedType.getRawType();
                // For a Map only the value type, the second type argument, is passed, and the
                // first type argument is not used.
                if (rawType == Map.class) {
                    return (T) LoganSquare.parseMap(valueString, (Class) typeArguments[1]);
                } else if (rawType == List.class) {
                    return (T) LoganSquare.parseList(valueString, (Class) firstParameterType);
                } else {
                    final com.bluelinelabs.logansquare.ParameterizedType typeOf = ConverterUtils.parameterizedTypeOf(this.type);
                    return (T) LoganSquare.parse(valueString, typeOf);
                }
            }
            // Any other kind of Type, such as a wildcard or a type variable, gives null.
            return null;

        } finally {

            PrintLog.passTimeTrack("ApiService-","json处理");

            PrintLog.endTimeTrack("ApiService--接口总耗时");
            value.close();
        }
    }
}
