/*
 * Base Rx subscriber that logs each item and error and screens Result or Response items for error
 * codes. Clean items go to the abstract onNext(result, index), and failures are converted to
 * LiveException and passed to onError(e, index, error). An item index and an error count persist
 * across calls, and login-expiry errors are also broadcast as LoginOverdueEvent.
 */
package com.data.http.data.utils.rxjava;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.data.core.AppModel;
import com.data.http.data.entity.Result;
import com.data.http.data.event.LoginOverdueEvent;
import com.data.http.data.event.LogoutEvent;
import com.data.http.data.exception.ExceptionFactory;
import com.data.http.data.exception.LiveConnLossException;
import com.data.http.data.exception.LiveDataException;
import com.data.http.data.exception.LiveException;
import com.data.http.data.exception.LiveLoginOverdueException;
import com.data.http.data.http.bean.Response;
import com.data.http.data.utils.EventBus;
import com.google.gson.Gson;

import rx.Subscriber;

public abstract class RxSubscriber<T> extends Subscriber<T> {

    /**
     * Errors seen so far; the value passed to onError(e, index, error) is this plus one, so the
     * first error reports 1.
     */
    private int mErrorCount;

    /**
     * Advanced after every delivered item and every error, so items and errors share one sequence.
     */
    private int mItemIndex = 0;

    private boolean mIgnoreLogin = false;

    private boolean mCheckData = false;

    private boolean mCheckSuccess = false;

    /**
     * Drops items but still runs the logging and error handling below.
     */
    public static <T> RxSubscriber<T> empty() {
        return new RxSubscriber<T>() {

            @Override
            protected void onNext(T result, int index) {
                //Do nothing!
            }
        };
    }

    /**
     * Makes codes 6 and 7 ordinary data errors instead of login expiry.
     */
    public RxSubscriber<T> ignoreLogin() {
        mIgnoreLogin = true;
        return this;
    }
    public RxSubscriber<T> checkData() {
        mCheckData = true;
        mCheckSuccess = true;
        return this;
    }
    public RxSubscriber<T> checkData(boolean checkData) {
        mCheckData = true;
        return this;
    }


    public RxSubscriber<T> checkSuccess() {
        mCheckSuccess = true;
        return this;
    }
    public RxSubscriber<T> checkSuccess(boolean checkSuccess) {
        mCheckSuccess = checkSuccess;
        return this;
    }

    @Override
    public void onCompleted() {
        //do nothing!
    }

    @Override
    public final void onError(Throwable e) {
        Log.i("resultValue", ""+e.toString());
        try {
            e.printStackTrace();
            LiveException liveException = ExceptionFactory.createWith(e);

            onError(liveException, mItemIndex, mErrorCount + 1);
            doOnError(liveException);

            ++mItemIndex;
            //Ouch! Add a count error
            ++mErrorCount;
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            onCompleted();
            if(e instanceof LiveLoginOverdueException){
                //发消息，通知登录已过期
                EventBus.post(new LoginOverdueEvent((LiveLoginOverdueException) e));
            }
        }
    }

    @Override
    public final void onNext(T t) {

        Log.i("resultValue", new Gson().toJson(t));

        // A non-null exception from the check goes to onError instead of onNext; an exception
        // thrown by the subclass's onNext is routed the same way.
        Exception exception = checkError(t);
        try {
            if (exception == null) {
                onNext(t, mItemIndex);
                doOnNext(t, mItemIndex);
                ++mItemIndex;
            } else {
                exception.printStackTrace();
                onError(exception);
            }
        } catch (Exception e) {
            e.printStackTrace();
            onError(e);
        }
    }

    private Exception checkError(T result) {
        // A null item becomes a NullPointerException carrying the generic message, since -999
        // matches no case.
        if (result == null) {
            return new NullPointerException(getCodeErrorString(-999));
        } else if (result instanceof Result) {
            return checkResult((Result)result);
        } else if (result instanceof Response) {
            return checkResponse((Response)result);
        }

        return null;
    }

    private Exception checkResponse(Response response) {
        int code = response.getCode();
        String msg = response.getMsg();
        Exception ex = null;
        // Code 0 passes; 6 or 7 signal expired login unless ignoreLogin was set; any other code
        // becomes a LiveDataException with the server message. For example, code 7 with
        // ignoreLogin set yields LiveDataException(msg, 7).
        if (!mIgnoreLogin && (code == 6 || code == 7)) {
            ex = new LiveLoginOverdueException(getCodeErrorString(code));
        } else if (code == 0){
            response.getData();
        } else {
            ex = new LiveDataException(msg, code);
        }
        return ex;
    }

    private Exception checkResult(Result result){

        int code = result.getResultCode();
        String msg = result.getMessage();
        Exception ex = null;
        if (!mIgnoreLogin && (code == 6 || code == 7)) {
            ex = new LiveLoginOverdueException(getCodeErrorString(code));
        } else if (code == 0){
           //code=0成功
        } else {
            ex = new LiveDataException(msg, code);
        }
        return ex;

    }
    /**
     * Codes 6 and 7 share the login-expired text; every other code gets the generic text.
     */
    private String getCodeErrorString(int code) {
        switch (code) {
            case 6:
            case 7:
                return "登录状态已过期，请重新登录";

        }
        return "数据出错了";
    }

    protected abstract void onNext(T result, int index);

    protected void doOnNext(T result, int index) {}

    protected void doOnError(LiveException e) {}

    /**
     * Default reaction: data error 21001 posts LogoutEvent(false), and a connection-loss error
     * with a non-empty message is shown as a long toast posted through a Handler on the current
     * thread's Looper.
     */
    protected void onError(LiveException e, int index, int error) {
        if (e instanceof LiveDataException) {
            int dataErrorCode = ((LiveDataException) e).getErrorCode();
            if (dataErrorCode == 21001) {
                EventBus.post(new LogoutEvent(false));
            }
        } else if (e instanceof LiveConnLossException) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(e.getMessage())) {
                        Toast.makeText(AppModel.getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            },0);
        }
    }
}
