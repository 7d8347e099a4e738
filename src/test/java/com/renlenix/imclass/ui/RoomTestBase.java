package com.renlenix.imclass.ui;

import android.Manifest;
import android.app.Activity;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.data.http.data.entity.Result;
import com.data.http.data.http.imclassbean.RoomBean;
import com.renlenix.imclass.AppTestBase;
import com.renlenix.imclass.R;
import com.renlenix.imclass.base.BaseRoomClassActivity;
import com.just.agentweb.AgentWeb;

import org.json.JSONObject;
import org.junit.After;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.socket.client.IO;
import io.socket.client.Socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** Classroom tests: rooms made on the stand-in server, entered from the join screen. */
abstract class RoomTestBase extends AppTestBase {

    /** What the other socket in the room heard as customRoomEvent. */
    protected final List<JSONObject> heard = new CopyOnWriteArrayList<>();
    private Socket peer;
    /** The join screen the classroom was opened from. */
    protected JoinRoomActivity_ join;

    @After
    public void closePeer() {
        if (peer != null) {
            peer.disconnect();
        }
    }

    /** Signs in and creates a video room through the app's repository; returns its number. */
    protected String createRoom(String mobile) {
        signIn(mobile);
        AtomicReference<Result<RoomBean>> room = new AtomicReference<>();
        graph().USER_REPOSITORY().createRoom("1", "0").subscribe(room::set);
        waitFor(() -> room.get() != null);
        return room.get().getData().roomInfo.roomNumber;
    }

    /** A room the teacher made (and set to show showState); the teacher then signs out. */
    protected String teachersRoom(String mobile, String showState) {
        String number = createRoom(mobile);
        AtomicBoolean stored = new AtomicBoolean();
        graph().USER_REPOSITORY().updateRoomInfoByRoomNumber(number, showState, "1", "off", null)
                .subscribe(result -> stored.set(result.isSuccess()));
        waitFor(stored::get);
        graph().userService().setUserLogout();
        return number;
    }

    protected void openSettings(Activity classroom, DrawerLayout drawer) {
        click(classroom.getWindow().getDecorView(), R.id.img_setting);
        waitFor(() -> {
            idleFor(100);
            drawer.computeScroll(); // a drawn frame moves the drawer; the host draws none
            return drawer.isDrawerOpen(Gravity.RIGHT);
        });
    }

    /** Signs in (unless signed in) and joins the room on the join screen; follows the classroom it opens. */
    protected <T extends Activity> T enter(String mobile, String roomNumber, Class<T> screen) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        join = graph().userService().isLogined() ? start(JoinRoomActivity_.class) : signIn(mobile);
        View root = join.getWindow().getDecorView();
        type(root, R.id.ed_input_class_number, roomNumber);
        click(root, R.id.rtv_join_class);
        JoinRoomActivity_ from = join;
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(join, screen);
    }

    /** Another person's socket in the room; returns once the app's socket and it hear each other. */
    protected Socket peer(String roomNumber) throws Exception {
        URI server = URI.create(System.getProperty("imclass.server"));
        peer = IO.socket("http://" + server.getHost() + ":" + server.getPort());
        peer.on("customRoomEvent", args -> heard.add((JSONObject) args[0]));
        peer.connect();
        peer.emit("joinRoom", roomNumber, "peer");
        AtomicBoolean reached = new AtomicBoolean();
        graph().socketService().getSocket().once("customRoomEvent", args -> reached.set(true));
        waitFor(() -> {
            peer.emit("customRoomEvent", roomNumber, new JSONObject());
            return reached.get();
        });
        return peer;
    }

    protected static RtcEngine engine(Activity classroom) throws Exception {
        Field field = classroom.getClass().getSuperclass().getDeclaredField("mRtcEngine");
        field.setAccessible(true);
        return (RtcEngine) field.get(classroom);
    }

    /** The RTC engine's callbacks into the classroom. */
    protected static IRtcEngineEventHandler rtc(Activity classroom) throws Exception {
        Field field = BaseRoomClassActivity.class.getDeclaredField("mRtcEventHandler");
        field.setAccessible(true);
        return (IRtcEngineEventHandler) field.get(classroom);
    }

    protected static boolean shows(View tile, int part) {
        return tile.findViewById(part).getVisibility() == View.VISIBLE;
    }

    /**
     * The shown page fails to load (or, with certificate, fails its certificate check) again and
     * again: only the first failure rebuilds the web view, for the same page; a failed resource of
     * the page rebuilds nothing. Returns the web view shown after.
     */
    protected static WebView failingPageLoadsOnce(Supplier<AgentWeb> web, boolean certificate) {
        WebView page = web.get().getWebCreator().getWebView();
        String url = shadowOf(page).getLastLoadedUrl();
        if (!certificate) {
            fail(page, url + "/board.png", false);
            assertSame(page, web.get().getWebCreator().getWebView());
        }
        fail(page, url, certificate);
        WebView rebuilt = web.get().getWebCreator().getWebView();
        assertNotSame(page, rebuilt);
        assertEquals(url, shadowOf(rebuilt).getLastLoadedUrl());
        fail(rebuilt, url, certificate);
        assertSame(rebuilt, web.get().getWebCreator().getWebView());
        return rebuilt;
    }

    /** Tells the view's client that the load of url failed, as a web view reports it. */
    private static void fail(WebView view, String url, boolean certificate) {
        WebViewClient client = shadowOf(view).getWebViewClient();
        if (certificate) {
            client.onReceivedSslError(view, new SslErrorHandler(), new SslError(SslError.SSL_UNTRUSTED, (SslCertificate) null, url));
            return;
        }
        client.onReceivedError(view, Failure.request(view, url), Failure.error());
    }

    /** Its own class, so the test runner's class scan, on an older android jar, never loads these types. */
    private static final class Failure {
        static WebResourceRequest request(WebView view, String url) {
            return new WebResourceRequest() {
                public Uri getUrl() { return Uri.parse(url); }
                public boolean isForMainFrame() { return url.equals(shadowOf(view).getLastLoadedUrl()); }
                public boolean isRedirect() { return false; }
                public boolean hasGesture() { return false; }
                public String getMethod() { return "GET"; }
                public Map<String, String> getRequestHeaders() { return null; }
            };
        }

        static WebResourceError error() {
            return new WebResourceError() {
                public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
                public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
            };
        }
    }
}
