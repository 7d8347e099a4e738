/*
 * Tests the update prompt the splash screen shows when the server reports a newer version than
 * 1.1.0. Each test swaps in a server set up with a version and flag and starts the splash screen,
 * and the server is stopped after each test. Flag "1" allows cancel, which leads on to the join
 * screen. Flag "2" hides cancel and downloads, showing progress, and a failed download goes back
 * to the prompt.
 */
package com.renlenix.imclass;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.renlenix.imclass.server.StandInServer;
import com.renlenix.imclass.ui.JoinRoomActivity_;
import com.renlenix.imclass.ui.SplashActivity_;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The update prompt when the server reports a newer version. */
public class UpdatePromptTest extends AppTestBase {

    /**
     * Set by prompt so tests can follow where the splash screen goes next.
     */
    private SplashActivity_ splash;

    /**
     * Starts a new server that reports this version and flag, then waits for whichever dialog the
     * splash screen shows.
     */
    private Dialog prompt(String version, String flag) throws Exception {
        useServer(new StandInServer(version, flag));
        splash = start(SplashActivity_.class);
        waitFor(() -> latestDialog() != null && latestDialog().isShowing());
        return latestDialog();
    }

    @After
    public void stopServer() {
        // Stopped after every test, including ones that already stopped it.
        server.stop();
    }

    @Test
    public void promptThenCancelOpensJoinScreen() throws Exception {
        Dialog dialog = prompt("1.2.0", "1");
        View root = dialog.getWindow().getDecorView();
        // Title and content both include the reported version.
        assertEquals("发现新版本1.2.0", ((TextView) root.findViewById(R.id.tv_update_title)).getText().toString());
        assertEquals("新版本1.2.0的更新内容", ((TextView) root.findViewById(R.id.tv_update_content)).getText().toString());
        click(root, R.id.btn_update_cancel);
        assertFalse(dialog.isShowing());
        next(splash, JoinRoomActivity_.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void forcedUpdateHidesCancelAndDownloads() throws Exception {
        // Flag "2" makes the update forced.
        View root = prompt("1.2.0", "2").getWindow().getDecorView();
        assertEquals(View.GONE, root.findViewById(R.id.btn_update_cancel).getVisibility());
        View progressLayout = root.findViewById(R.id.ll_update_progress_layout);
        View promptLayout = root.findViewById(R.id.ll_dialog_window);
        List<String> shown = new ArrayList<>();
        ((TextView) root.findViewById(R.id.tv_progress)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) { }
            public void onTextChanged(CharSequence s, int a, int b, int c) { }
            // Records progress text only while the progress layout is showing and the prompt is
            // hidden, so leftover text after the prompt returns is ignored.
            public void afterTextChanged(Editable s) {
                if (progressLayout.getVisibility() == View.VISIBLE && promptLayout.getVisibility() == View.GONE) {
                    shown.add(s.toString());
                }
            }
        });
        click(root, R.id.btn_update_sure);
        // Waits for 100% and for the prompt to return, which marks the end of the download.
        waitFor(() -> shown.contains("正在更新（100%）") && promptLayout.getVisibility() == View.VISIBLE);
        // The first recorded step is 0%, and 50% shows along the way.
        assertEquals("正在更新（0%）", shown.get(0));
        assertTrue(shown.contains("正在更新（50%）"));
        assertEquals(View.GONE, progressLayout.getVisibility());
        // The saved file is named from the version and holds 64 * 1024 bytes, the size the server
        // sends.
        assertEquals(64 * 1024, new File(RuntimeEnvironment.getApplication().getFilesDir(), "imclass-1.2.0.apk").length());

        server.stop(); // a failed download goes back to the prompt
        shown.clear();
        click(root, R.id.btn_update_sure);
        // Any recorded step and a returned prompt show that the download started, failed and
        // ended.
        waitFor(() -> !shown.isEmpty() && promptLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, progressLayout.getVisibility());
    }

    /** Flag "1" but a version not above 1.1.0: no prompt, the agreement dialog instead. */
    @Test
    public void sameVersionGetsNoPrompt() throws Exception {
        // Reports the same version 1.1.0; the dialog found is the agreement one, which has content
        // but no update title.
        Dialog dialog = prompt("1.1.0", "1");
        assertNotNull(dialog.findViewById(R.id.tv_dialog_content));
        assertNull(dialog.findViewById(R.id.tv_update_title));
    }
}
