/*
 * Adapts Retrofit calls whose API method returns Observable into RxJava 1 observables. get accepts
 * only a parameterized Observable and passes its body type to ObservableCallAdapter. That adapter
 * wraps each Call in CallOnSubscribe and applies the two schedulers given to createWithScheduler.
 * On subscription the call is cloned, a cancel hook is attached and the request runs
 * synchronously. A 2xx body goes to onNext and then onCompleted, while any other status becomes an
 * HttpException.
 */
package com.data.http.data.http.rx;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.exceptions.Exceptions;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

/**
 * Lets an API method return Observable&lt;T&gt;, T being the parsed body. Each subscription runs
 * the request once, on the subscribeOn scheduler, and delivers on the observeOn scheduler.
 */
public final class RxJavaCallAdapterFactory extends CallAdapter.Factory {

    public static RxJavaCallAdapterFactory createWithScheduler(Scheduler subscribeOn, Scheduler observeOn) {
        // Both schedulers are required, so a null one fails here rather than at the first
        // subscription.
        if (subscribeOn == null || observeOn == null) {
            throw new NullPointerException("scheduler == null");
        }
        return new RxJavaCallAdapterFactory(subscribeOn, observeOn);
    }

    private final Scheduler mSubscribeOn;
    private final Scheduler mObserveOn;

    private RxJavaCallAdapterFactory(Scheduler subscribeOn, Scheduler observeOn) {
        mSubscribeOn = subscribeOn;
        mObserveOn = observeOn;
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != Observable.class) {
            // Returning null tells Retrofit that this factory does not handle the type, so other
            // adapter factories are asked.
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException("Observable return type must be parameterized"
                    + " as Observable<Foo> or Observable<? extends Foo>");
        }
        // For Observable<? extends Foo> this yields Foo, which Retrofit then uses to choose the
        // body converter.
        Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new ObservableCallAdapter<>(responseType, mSubscribeOn, mObserveOn);
    }

    private static final class ObservableCallAdapter<R> implements CallAdapter<R, Observable<R>> {
        private final Type mResponseType;
        private final Scheduler mSubscribeOn;
        private final Scheduler mObserveOn;

        ObservableCallAdapter(Type responseType, Scheduler subscribeOn, Scheduler observeOn) {
            mResponseType = responseType;
            mSubscribeOn = subscribeOn;
            mObserveOn = observeOn;
        }

        @Override
        public Type responseType() {
            return mResponseType;
        }

        @Override
        public Observable<R> adapt(Call<R> call) {
            // subscribeOn puts the blocking execute on that scheduler's thread, and observeOn
            // moves the callbacks to the other one.
            return Observable.unsafeCreate(new CallOnSubscribe<>(call))
                    .subscribeOn(mSubscribeOn)
                    .observeOn(mObserveOn);
        }
    }

    private static final class CallOnSubscribe<R> implements Observable.OnSubscribe<R> {
        private final Call<R> mOriginalCall;

        CallOnSubscribe(Call<R> originalCall) {
            mOriginalCall = originalCall;
        }

        @Override
        public void call(Subscriber<? super R> subscriber) {
            // A Call runs only once, so every subscription works on its own copy.
            final Call<R> call = mOriginalCall.clone();
            // Added before execute, so that unsubscribing during the request cancels it.
            subscriber.add(Subscriptions.create(new Action0() {
                @Override
                public void call() {
                    call.cancel();
                }
            }));
            if (subscriber.isUnsubscribed()) {
                return;
            }

            Response<R> response;
            try {
                response = call.execute();
            } catch (Throwable t) {
                // Fatal errors are rethrown instead of being passed to onError.
                Exceptions.throwIfFatal(t);
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onError(t);
                }
                return;
            }
            // A result that arrives after unsubscribing is dropped without any callback.
            if (subscriber.isUnsubscribed()) {
                return;
            }

            // isSuccessful means a status from 200 to 299. A 404, for instance, reaches onError as
            // an HttpException whose code is 404.
            if (response.isSuccessful()) {
                subscriber.onNext(response.body());
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onCompleted();
                }
            } else {
                subscriber.onError(new HttpException(response));
            }
        }
    }
}
