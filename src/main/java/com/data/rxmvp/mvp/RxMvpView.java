package com.data.rxmvp.mvp;

import rx.Observable;

/**
 * Base of every view. Presenters compose their requests with bindUntilDestroy, so a request
 * stops once its view is destroyed.
 */
public interface RxMvpView {

    <T> Observable.Transformer<T, T> bindUntilDestroy();
}
