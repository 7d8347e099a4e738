/*
 * Static wrapper over the RxBus singleton; registerIfNeed registers an object only when its class
 * declares a @Subscribe or @Produce method, while the other methods forward directly.
 */
package com.data.http.data.utils;

import com.data.http.data.utils.rxbus.RxBus;
import com.data.http.data.utils.rxbus.annotation.Produce;
import com.data.http.data.utils.rxbus.annotation.Subscribe;

import java.lang.reflect.Method;

public class EventBus {
    public static boolean registerIfNeed(Object obj) {
        Class<?> clazz = obj.getClass();
        // Generated subclasses end with "_"; inspect the original class instead
        if (clazz.getName().endsWith("_")) {
            clazz = clazz.getSuperclass();
        }

        boolean shouldRegister = false;
        // Only methods declared by that class itself are scanned, so annotated methods inherited
        // from further up are not seen.
        for (Method method : clazz.getDeclaredMethods()) {
            int modifiers = method.getModifiers();
            // Because && binds tighter than ||, a public @Subscribe method or any @Produce method,
            // public or not, triggers registration.
            if ((modifiers & java.lang.reflect.Modifier.PUBLIC) == java.lang.reflect.Modifier.PUBLIC
                    && method.isAnnotationPresent(Subscribe.class)
                    || method.isAnnotationPresent(Produce.class)) {
                shouldRegister = true;
                break;
            }
        }

        if (shouldRegister) {
            RxBus.get().register(obj);
        }

        return shouldRegister;
    }

    public static void register(Object obj) {
        RxBus.get().register(obj);
    }

    public static void unregister(Object obj) {
        RxBus.get().unregister(obj);
    }

    public static void post(Object obj) {
        RxBus.get().post(obj);
    }

    public static void post(String action, Object obj) {
        RxBus.get().post(action, obj);
    }
}
