/*
 * Drives RxSubscriber with one-shot Observables and records what reaches its two abstract
 * callbacks. Code 0 delivers the item. Any other code arrives as a LiveDataException carrying the
 * reply's code and message. Code 6 becomes a fixed-message error that is not a LiveDataException.
 * With ignoreLogin, code 7 comes through as an ordinary LiveDataException. A raw Response is
 * checked like a Result, and a null item counts as an error.
 */
package com.data.http.data;

import com.data.http.data.entity.Result;
import com.data.http.data.exception.LiveDataException;
import com.data.http.data.exception.LiveException;
import com.data.http.data.http.bean.Response;
import com.data.http.data.utils.rxjava.RxSubscriber;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** How RxSubscriber turns reply codes into items and errors. */
@RunWith(RobolectricTestRunner.class)
public class RxSubscriberTest {

    private final List<Object> items = new ArrayList<>();
    private final List<LiveException> errors = new ArrayList<>();

    /**
     * Each call makes a fresh subscriber, but all of them share both lists, so indexes count
     * across a test's subscribers, as errors.get(1) below relies on.
     */
    private <T> RxSubscriber<T> recorder() {
        return new RxSubscriber<T>() {
            @Override
            protected void onNext(T result, int index) {
                items.add(result);
            }

            @Override
            protected void onError(LiveException e, int index, int error) {
                errors.add(e);
            }
        };
    }

    @Test
    public void codeZeroPassesAndOthersFail() {
        // Both items go to one subscriber: the first is recorded as an item, the second goes to
        // onError.
        Observable.<Result<String>>just(new Result<>(0, "ok", "data"), new Result<>(40004, "房间不存在", null))
                .subscribe(this.<Result<String>>recorder());
        assertEquals(1, items.size());
        LiveDataException error = (LiveDataException) errors.get(0);
        assertEquals(40004, error.getErrorCode());
        assertEquals("房间不存在", error.getMessage());
    }

    @Test
    public void expiredLoginUnlessIgnored() {
        Observable.just(new Result<String>(6, "x", null)).subscribe(this.<Result<String>>recorder());
        assertEquals("登录状态已过期，请重新登录", errors.get(0).getMessage());
        assertTrue(!(errors.get(0) instanceof LiveDataException));
        Observable.just(new Result<String>(7, "x", null)).subscribe(this.<Result<String>>recorder().ignoreLogin());
        assertEquals(7, ((LiveDataException) errors.get(1)).getErrorCode());
    }

    @Test
    public void rawResponsesAndNullItemsAreChecked() {
        // A bare Response with only its code set is still checked against 0.
        Response<String> reply = new Response<>();
        reply.code = 42009;
        Observable.just(reply).subscribe(this.<Response<String>>recorder());
        assertEquals(42009, ((LiveDataException) errors.get(0)).getErrorCode());
        // The null item counts as an error, so errors reaches 2 while items stays empty.
        Observable.just((Result<String>) null).subscribe(this.<Result<String>>recorder());
        assertEquals(2, errors.size());
        assertTrue(items.isEmpty());
    }
}
