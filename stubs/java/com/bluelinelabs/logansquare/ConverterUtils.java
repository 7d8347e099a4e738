// Stand-in for the LoganSquare Retrofit converter's helper, which no registry here serves: it sits in
// LoganSquare's package to reach its ParameterizedType for a reflected type.
package com.bluelinelabs.logansquare;

import java.lang.reflect.Type;

public class ConverterUtils {

    public static <T> ParameterizedType<T> parameterizedTypeOf(Type type) {
        return new ParameterizedType.ConcreteParameterizedType<>(type);
    }
}
