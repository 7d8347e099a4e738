/*
 * Boots the app for inspection by eye rather than by assertions. It starts the local
 * StandInServer, puts its URL in the imclass.server system property, launches the manifest's
 * launcher activity under Robolectric and lets about three seconds pass. It then writes PNGs of
 * the screen and of any showing dialog under target/start, and prints their texts and any activity
 * the screen started.
 */
package com.renlenix.imclass;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.renlenix.imclass.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the stand-in server and the app under Robolectric, the host here, from the
 * launcher that the manifest declares; saves a picture of the screen and prints its texts.
 * mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The version and flag come from the server.version and server.flag system properties,
        // with the defaults shown; start returns the URL used next.
        String url = new StandInServer(System.getProperty("server.version", "1.1.0"), System.getProperty("server.flag", "0")).start();
        System.setProperty("imclass.server", url);
        System.out.println("stand-in server: " + url);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup() runs create, start, postCreate, resume and visible, so every BaseActivity
        // lifecycle hook has run when get() returns.
        Activity screen = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Thirty rounds of 100 ms of real sleep plus 100 ms of looper time. The sleep lets
        // background threads such as network calls finish, and idleFor runs the main-thread work
        // and delayed posts they queue.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        save(screen.getWindow().getDecorView(), "screen");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog can return a dialog that was already dismissed, hence the isShowing
        // check.
        if (dialog != null && dialog.isShowing()) {
            save(dialog.getWindow().getDecorView(), "dialog");
        }
        // peek leaves the intent queued, unlike getNextStartedActivity.
        Intent next = shadowOf(screen).peekNextStartedActivity();
        System.out.println("screen: " + screen.getClass().getSimpleName()
                + (next == null ? "" : ", opened " + next.getComponent().getShortClassName()));
    }

    private static void save(View view, String name) throws Exception {
        // Sized from the laid-out view; a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/start/" + name + ".png");
        // Creates target/start on first use; the result is ignored, since the directory may
        // already exist.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(name + " picture: " + file.getAbsolutePath());
        System.out.println(name + " texts: " + AppTestBase.texts(view));
    }
}
