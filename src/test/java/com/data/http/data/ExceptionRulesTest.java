/*
 * Fixes how ExceptionFactory.createWith maps a caught Throwable to a LiveException subtype and
 * message, and how LiveException picks its message. With no active network, any input becomes a
 * LiveConnLossException, even an existing LiveException. Otherwise a LiveException passes through
 * unchanged, and timeouts, refused connections, other socket errors, HTTP error replies and
 * generic IO or runtime failures each get their own type or message.
 */
package com.data.http.data;

import android.content.Context;
import android.net.ConnectivityManager;

import com.data.http.data.exception.ExceptionFactory;
import com.data.http.data.exception.LiveCodeException;
import com.data.http.data.exception.LiveConnLossException;
import com.data.http.data.exception.LiveConnTimeOutException;
import com.data.http.data.exception.LiveDataException;
import com.data.http.data.exception.LiveException;
import com.data.http.data.http.rx.HttpException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** ExceptionFactory's mapping and LiveException's message, which every failed call goes through. */
@RunWith(RobolectricTestRunner.class)
public class ExceptionRulesTest {

    @Test
    public void mapsEachFailureToItsType() {
        // A null input still yields a LiveException with a fixed message rather than throwing.
        assertEquals("ni zai dou wo ?", ExceptionFactory.createWith(null).getMessage());
        LiveException data = new LiveDataException("房间不存在", 40004);
        // assertSame: a LiveException comes back as the same object, not wrapped.
        assertSame(data, ExceptionFactory.createWith(data));
        assertTrue(ExceptionFactory.createWith(new SocketTimeoutException()) instanceof LiveConnTimeOutException);
        LiveException connect = ExceptionFactory.createWith(new ConnectException());
        assertTrue(connect instanceof LiveConnLossException);
        // ConnectException extends SocketException, and the two messages differ only in the final
        // full stop. So the factory must test the subclass before its parent, or this assertion
        // would get the parent's text.
        assertEquals("网络连接不良，请稍后再试", connect.getMessage());
        assertEquals("网络连接不良，请稍后再试。", ExceptionFactory.createWith(new SocketException()).getMessage());
        LiveException io = ExceptionFactory.createWith(new IOException("x"));
        assertTrue(io instanceof LiveCodeException);
        assertEquals("数据出错了", io.getMessage());
        // An HTTP 500 reply with an empty text body counts as connection loss, not as a data
        // error.
        retrofit2.Response<Object> reply = retrofit2.Response.error(500, ResponseBody.create(MediaType.get("text/plain"), ""));
        assertTrue(ExceptionFactory.createWith(new HttpException(reply)) instanceof LiveConnLossException);
        // Any other runtime exception ends in the same type and message as an IOException.
        LiveException runtime = ExceptionFactory.createWith(new IllegalStateException("x"));
        assertTrue(runtime instanceof LiveCodeException);
        assertEquals("数据出错了", runtime.getMessage());
    }

    @Test
    public void noNetworkReplacesEvenLiveExceptions() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network is what triggers the no-network case, and it wins over
        // passing a LiveException through unchanged.
        shadowOf(cm).setActiveNetworkInfo(null);
        LiveException mapped = ExceptionFactory.createWith(new LiveDataException("x", 1));
        assertTrue(mapped instanceof LiveConnLossException);
        assertEquals("没有网络连接，请稍后再试", mapped.getMessage());
    }

    @Test
    public void messageFallsBackToTheCause() {
        // A message of its own wins over the cause's.
        assertEquals("own", new LiveException("own", new IOException("cause")).getMessage());
        assertEquals("cause", new LiveException(new IOException("cause")).getMessage());
        // This cause's message is 41 characters long; at this length LiveException reports the
        // cause's toString instead of its bare message.
        IOException longCause = new IOException("12345678901234567890123456789012345678901");
        assertEquals(longCause.toString(), new LiveException(longCause).getMessage());
        // With neither message nor cause, the text falls back to the same default as a generic
        // failure.
        assertEquals("数据出错了", new LiveException((Throwable) null).getMessage());
    }
}
