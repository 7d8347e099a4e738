/*
 * Tests the splash screen. On a first run it shows an agreement dialog whose two links open the
 * agreement and privacy pages. Agreeing stores a flag and moves on to the join screen about two
 * seconds later, while disagreeing closes the app. A later run with the flag already stored skips
 * the dialog, and when signed in it sets up the socket before going on.
 */
package com.renlenix.imclass;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.data.http.base.util.SPUtils;
import com.renlenix.imclass.server.StandInServer;
import com.renlenix.imclass.ui.AgreementActivity_;
import com.renlenix.imclass.ui.JoinRoomActivity_;
import com.renlenix.imclass.ui.PrivacyActivity_;
import com.renlenix.imclass.ui.SplashActivity_;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start and first-run agreement. */
public class SplashTest extends AppTestBase {

    @Test
    public void firstRunAgreementThenJoinScreen() {
        SplashActivity_ splash = start(SplashActivity_.class);
        waitFor(() -> latestDialog() != null && latestDialog().isShowing());
        Dialog dialog = latestDialog();
        TextView content = dialog.findViewById(R.id.tv_dialog_content);
        Spanned text = (Spanned) content.getText();
        // The dialog text carries exactly two links: first the agreement, then the privacy page.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(content);
        assertEquals(AgreementActivity_.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        links[1].onClick(content);
        assertEquals(PrivacyActivity_.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // Agreeing stores "isAgreement" as true, which later runs read.
        dialog.findViewById(R.id.bt_determine).performClick();
        assertTrue(SPUtils.getInstance().getBoolean("isAgreement", false));
        // No start at 1.9 s but one by 2.1 s, which places the delay to the join screen between
        // them.
        idleFor(1900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idleFor(200);
        next(splash, JoinRoomActivity_.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void disagreeClosesTheApp() {
        SplashActivity_ splash = start(SplashActivity_.class);
        waitFor(() -> latestDialog() != null && latestDialog().isShowing());
        latestDialog().findViewById(R.id.bt_cancel).performClick();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void laterRunGoesStraightToJoinScreen() {
        // The flag is stored first, so this start skips the dialog.
        SPUtils.getInstance().put("isAgreement", true);
        signIn("13900000001");
        SplashActivity_ splash = start(SplashActivity_.class);
        // Checked right after start, before the join screen opens: the socket already has a
        // connect listener.
        assertTrue(graph().socketService().getSocket().hasListeners("connect"));
        waitFor(() -> {
            idleFor(100);
            return shadowOf(splash).peekNextStartedActivity() != null;
        });
        assertNull(latestDialog());
        next(splash, JoinRoomActivity_.class);
        assertTrue(splash.isFinishing());
    }
}
