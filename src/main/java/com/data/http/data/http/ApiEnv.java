/*
 * A runtime-visible annotation for types that holds one string. UserApi uses it to tag itself with
 * "base_url".
 */
package com.data.http.data.http;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface ApiEnv {
    String value();
}
