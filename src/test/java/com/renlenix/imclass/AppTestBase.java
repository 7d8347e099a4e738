package com.renlenix.imclass;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renlenix.imclass.app.MyApplication;
import com.renlenix.imclass.di.component.AppComponent;
import com.renlenix.imclass.server.StandInServer;
import com.renlenix.imclass.ui.JoinRoomActivity_;
import com.renlenix.imclass.ui.LoginActivity_;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as the manifest joins it, against the stand-in server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    private static StandInServer sServer;
    private static String sServerUrl;

    protected StandInServer server;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    /** The server all tests share; a test that needs another one starts it with useServer. */
    @Before
    public void pointAtServer() throws Exception {
        if (sServer == null) {
            sServer = new StandInServer("1.1.0", "0");
            sServerUrl = sServer.start();
        }
        server = sServer;
        System.setProperty("imclass.server", sServerUrl);
    }

    /**
     * Each test's app opens its own socket; closing it keeps the sockets of finished tests from
     * holding the HTTP client's connections to the stand-in.
     */
    @After
    public void closeScreens() {
        for (ActivityController<?> controller : controllers) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        graph().socketService().getSocket().disconnect();
    }

    /** The app graph that MyApplication built. */
    protected static AppComponent graph() {
        return ((MyApplication) RuntimeEnvironment.getApplication()).getAppComponent();
    }

    protected void useServer(StandInServer other) throws Exception {
        server = other;
        System.setProperty("imclass.server", other.start());
    }

    protected <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** Brings the screen back to the front, as after the screen it opened has closed. */
    protected void resume(Activity screen) {
        for (ActivityController<?> controller : controllers) {
            if (controller.get() == screen) {
                controller.pause().resume();
            }
        }
    }

    protected void destroy(Activity screen) {
        for (ActivityController<?> controller : controllers) {
            if (controller.get() == screen) {
                controller.pause().stop().destroy();
            }
        }
    }

    protected <T extends Activity> T start(Class<T> screen) {
        return start(screen, null);
    }

    /** Follows the screen that `from` started, which must be of the given class. */
    protected <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    /** Runs the main looper until the condition holds, while the io thread talks to the server. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static void click(View root, int id) {
        View view = root.findViewById(id);
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's tap on the view's centre, handed down from the root as the screen gets it. */
    protected static void tap(View root, int id) {
        View view = root.findViewById(id);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** Every text the view tree shows. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** Signs in through the login screen, with the code the stand-in printed; returns the join screen. */
    protected JoinRoomActivity_ signIn(String mobile) {
        JoinRoomActivity_ join = start(JoinRoomActivity_.class);
        tap(join.getWindow().getDecorView(), R.id.img_join_menu);
        LoginActivity_ login = next(join, LoginActivity_.class);
        View root = login.getWindow().getDecorView();
        type(root, R.id.red_input_phone_number, mobile);
        String before = server.lastCode(mobile);
        click(root, R.id.rtv_get_code);
        waitFor(() -> !Objects.equals(before, server.lastCode(mobile)));
        type(root, R.id.red_input_code, server.lastCode(mobile));
        click(root, R.id.rtv_login);
        waitFor(login::isFinishing);
        return join;
    }
}
