/*
 * Covers three failure paths. A token the server no longer knows signs the user out and closes the
 * screen that made the call. Response and Result codes 6 and 7 post a login-overdue event on the
 * app's event bus, while code 5 does not. A refused connection shows a network toast and
 * re-enables the code button. forgetTokenOnServer is shared with the logout tests and leaves the
 * app believing it is still signed in.
 */
package com.renlenix.imclass;

import android.view.View;

import com.data.http.data.entity.Result;
import com.data.http.data.event.LoginOverdueEvent;
import com.data.http.data.http.bean.Response;
import com.data.http.data.utils.EventBus;
import com.data.http.data.utils.rxbus.annotation.Subscribe;
import com.data.http.data.utils.rxjava.RxSubscriber;
import com.renlenix.imclass.ui.JoinRoomActivity_;
import com.renlenix.imclass.ui.LoginActivity_;
import com.renlenix.imclass.ui.SelectClassActivity_;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Expired sign-in and failures. */
public class ExpiredSignInTest extends AppTestBase {

    /** Signs the app's token out on the server only, so the next call is answered 21001. */
    static void forgetTokenOnServer() {
        // The one-element array lets the lambda hand back the result; waiting for it means the
        // server has dropped the token before the caller goes on.
        Object[] out = new Object[1];
        graph().USER_REPOSITORY().logoutUser().subscribe(result -> out[0] = result);
        waitFor(() -> out[0] != null);
    }

    @Test
    public void answer21001SignsOutAndClosesOtherScreens() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(JoinRoomTest.PERMISSIONS);
        JoinRoomActivity_ join = signIn("13720000041");
        // From here the app's stored token is unknown to the server, so the selection screen's
        // first call is refused.
        forgetTokenOnServer();
        click(join.getWindow().getDecorView(), R.id.rtv_create_room);
        SelectClassActivity_ select = next(join, SelectClassActivity_.class);
        waitForToast("登录状态失效，请重新登录");
        // Only the screen that got the refusal closes; the join screen stays open, and the local
        // sign-in is cleared.
        assertTrue(select.isFinishing());
        assertFalse(join.isFinishing());
        assertFalse(graph().userService().isLogined());
    }

    /**
     * Collects every login-overdue event the bus delivers to it, in order of arrival.
     */
    public static class Listener {
        final List<LoginOverdueEvent> events = new ArrayList<>();

        @Subscribe
        public void onLoginOverdue(LoginOverdueEvent event) {
            events.add(event);
        }
    }

    @Test
    public void codes6And7PostLoginOverdue() {
        Listener listener = new Listener();
        // The assertion expects true here, for a listener not yet on the bus.
        assertTrue(EventBus.registerIfNeed(listener));
        Response<Object> response = new Response<>();
        response.code = 6;
        // A Response with code 6 goes through the app's subscriber, then Results with codes 7 and
        // 5. Only the first two post, which makes the count 2.
        Observable.just(response).subscribe(RxSubscriber.empty());
        Observable.just(new Result<>(7, "", null)).subscribe(RxSubscriber.empty());
        Observable.just(new Result<>(5, "", null)).subscribe(RxSubscriber.empty());
        // Unregistered before the asserts, so a failed assert leaves no listener behind on the
        // bus.
        EventBus.unregister(listener);
        assertEquals(2, listener.events.size());
        // Index 1 is the event from code 7.
        assertEquals("登录状态已过期，请重新登录", listener.events.get(1).getException().getMessage());
    }

    @Test
    public void lostConnectionToastsItsMessage() throws Exception {
        int port;
        // Binds a free loopback port and closes it at once, so a connection to that port is
        // refused.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            port = closed.getLocalPort();
        }
        // Points the app's server address at the closed port before the login screen starts.
        System.setProperty("imclass.server", "http://127.0.0.1:" + port + "/majorserverm/");
        View root = start(LoginActivity_.class).getWindow().getDecorView();
        type(root, R.id.red_input_phone_number, "13720000043");
        click(root, R.id.rtv_get_code);
        waitForToast("网络连接不良，请稍后再试");
        // After the failure the button is enabled again, so the user can retry.
        assertTrue(root.findViewById(R.id.rtv_get_code).isEnabled());
    }
}
