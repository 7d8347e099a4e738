package com.data.http.data.utils.rxbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.data.http.data.utils.rxbus.annotation.Subscribe;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Delivers posted events, on the main thread, to the @Subscribe methods of registered objects.
 * A method takes an event when its single parameter type accepts it.
 */
public class RxBus {

    private static final String TAG = "RxBus";

    private static final RxBus INSTANCE = new RxBus();

    /**
     * Registered objects, by identity, with their @Subscribe methods.
     */
    private final Map<Object, List<Method>> mSubscribers =
            Collections.synchronizedMap(new IdentityHashMap<Object, List<Method>>());

    public static RxBus get() {
        return INSTANCE;
    }

    /**
     * Registering an object again keeps its first registration, so it still gets each event once.
     */
    public void register(Object subscriber) {
        if (subscriber == null || mSubscribers.containsKey(subscriber)) {
            return;
        }
        mSubscribers.put(subscriber, findSubscribeMethods(subscriber.getClass()));
    }

    public void unregister(Object subscriber) {
        if (subscriber != null) {
            mSubscribers.remove(subscriber);
        }
    }

    /**
     * Delivers to the methods that carry no tags.
     */
    public void post(Object event) {
        post(null, event);
    }

    /**
     * Delivers to the methods whose tags contain the tag; a null tag means untagged methods.
     */
    public void post(String tag, Object event) {
        if (event == null) {
            return;
        }
        List<Map.Entry<Object, List<Method>>> subscribers;
        synchronized (mSubscribers) {
            subscribers = new ArrayList<>(mSubscribers.entrySet());
        }
        for (Map.Entry<Object, List<Method>> entry : subscribers) {
            for (Method method : entry.getValue()) {
                if (accepts(method, tag, event)) {
                    deliver(entry.getKey(), method, event);
                }
            }
        }
    }

    /**
     * Collects @Subscribe methods with one parameter from the class and its parents, stopping at
     * framework classes. A method overridden in a subclass is taken once, from the subclass.
     */
    static List<Method> findSubscribeMethods(Class<?> clazz) {
        List<Method> methods = new ArrayList<>();
        Set<String> signatures = new HashSet<>();
        while (clazz != null && !isFrameworkClass(clazz.getName())) {
            for (Method method : clazz.getDeclaredMethods()) {
                if (!method.isAnnotationPresent(Subscribe.class)
                        || method.getParameterTypes().length != 1) {
                    continue;
                }
                String signature = method.getName() + "(" + method.getParameterTypes()[0].getName() + ")";
                if (signatures.add(signature)) {
                    method.setAccessible(true);
                    methods.add(method);
                }
            }
            clazz = clazz.getSuperclass();
        }
        return methods;
    }

    private static boolean isFrameworkClass(String name) {
        return name.startsWith("java.") || name.startsWith("javax.")
                || name.startsWith("android.") || name.startsWith("androidx.");
    }

    static boolean accepts(Method method, String tag, Object event) {
        if (!method.getParameterTypes()[0].isInstance(event)) {
            return false;
        }
        String[] tags = method.getAnnotation(Subscribe.class).tags();
        if (tag == null) {
            return tags.length == 0;
        }
        return Arrays.asList(tags).contains(tag);
    }

    private void deliver(final Object subscriber, final Method method, final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            invoke(subscriber, method, event);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Skip objects unregistered while the event was on its way.
                    if (mSubscribers.containsKey(subscriber)) {
                        invoke(subscriber, method, event);
                    }
                }
            });
        }
    }

    private static void invoke(Object subscriber, Method method, Object event) {
        try {
            method.invoke(subscriber, event);
        } catch (InvocationTargetException e) {
            Log.e(TAG, "Subscriber " + method + " failed", e.getCause());
        } catch (IllegalAccessException e) {
            Log.e(TAG, "Cannot call " + method, e);
        }
    }
}
