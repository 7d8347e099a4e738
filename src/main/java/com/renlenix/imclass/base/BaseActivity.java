/*
 * Sets the lifecycle order every screen follows. onCreate injects the screen's graph and registers
 * the screen on the event bus if it has handlers. onPostCreate then sets the bar, the layout and
 * the data. onDestroy ends bound requests and unregisters. A PublishSubject signals destruction to
 * every stream composed with bindUntilDestroy.
 */
package com.renlenix.imclass.base;

import android.app.Activity;
import android.os.Bundle;

import com.data.http.data.utils.EventBus;
import com.data.rxmvp.mvp.RxMvpView;
import com.renlenix.imclass.app.MyApplication;
import com.renlenix.imclass.di.component.AppComponent;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Base of every screen. The screen's graph is injected first; its views, which AndroidAnnotations
 * binds once its onCreate has set the content view, are read in initLayout and initData.
 */
public abstract class BaseActivity extends Activity implements RxMvpView {

    private final PublishSubject<Object> mDestroyed = PublishSubject.create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponent();
        EventBus.registerIfNeed(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        SetBar();
        initLayout();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Emitted before unregistering and before super.onDestroy, so bound streams complete while
        // the screen is still intact.
        mDestroyed.onNext(this);
        EventBus.unregister(this);
        super.onDestroy();
    }

    protected abstract void initComponent();

    protected abstract void initLayout();

    protected abstract void initData();

    public void SetBar() {
    }

    public AppComponent getAppComponent() {
        return ((MyApplication) getApplication()).getAppComponent();
    }

    @Override
    public <T> Observable.Transformer<T, T> bindUntilDestroy() {
        // takeUntil unsubscribes from the source on mDestroyed's first item. A PublishSubject does
        // not replay, so a stream subscribed after onDestroy is not cut by it.
        return observable -> observable.takeUntil(mDestroyed);
    }
}
