/*
 * Opens the agreement and privacy pages from the login screen, checks that each shows its title
 * and content strings, and closes each with its own back control. It then checks that the join
 * screen's two links start the same two pages.
 */
package com.renlenix.imclass;

import android.app.Activity;
import android.view.View;

import com.renlenix.imclass.ui.AgreementActivity_;
import com.renlenix.imclass.ui.JoinRoomActivity_;
import com.renlenix.imclass.ui.LoginActivity_;
import com.renlenix.imclass.ui.PrivacyActivity_;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The agreement and privacy pages, from the login screen and the join screen's drawer. */
public class LegalPagesTest extends AppTestBase {

    @Test
    public void pagesShowTheirTextAndBackCloses() {
        LoginActivity_ login = start(LoginActivity_.class);
        View root = login.getWindow().getDecorView();
        click(root, R.id.tv_terms);
        // The agreement page closes through rl_back, the privacy page through img_back.
        checkPage(next(login, AgreementActivity_.class), R.string.agreement_title, R.string.agreement_content, R.id.rl_back);
        click(root, R.id.tv_privacy);
        checkPage(next(login, PrivacyActivity_.class), R.string.privacy_title, R.string.privacy_content, R.id.img_back);

        // A fresh join screen, signed out; its drawer links need no sign-in to start the pages.
        JoinRoomActivity_ join = start(JoinRoomActivity_.class);
        click(join.getWindow().getDecorView(), R.id.tv_terms);
        assertEquals(AgreementActivity_.class.getName(), shadowOf(join).getNextStartedActivity().getComponent().getClassName());
        click(join.getWindow().getDecorView(), R.id.tv_privacy);
        assertEquals(PrivacyActivity_.class.getName(), shadowOf(join).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Looks for each string among the texts the page shows, then checks that the back control
     * finishes the page.
     */
    private static void checkPage(Activity page, int title, int content, int back) {
        View root = page.getWindow().getDecorView();
        List<String> shown = texts(root);
        assertTrue(shown.contains(page.getString(title)));
        assertTrue(shown.contains(page.getString(content)));
        click(root, back);
        assertTrue(page.isFinishing());
    }
}
