package com.data.http.base.util.rxjava;

import com.data.http.data.utils.rxjava.RxSubscriber;

/**
 * The presenters' subscriber.
 */
public abstract class UiSubscriber<T> extends RxSubscriber<T> {
}
