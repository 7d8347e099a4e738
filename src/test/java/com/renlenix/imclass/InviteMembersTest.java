/*
 * Opens the invite screen with class number "123456" and checks that the number and its share link
 * show. It then checks that the copy button puts the link on the clipboard and shows a "copied"
 * toast.
 */
package com.renlenix.imclass;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.renlenix.imclass.ui.InviteMembersActivity_;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Invite members. */
public class InviteMembersTest extends AppTestBase {

    @Test
    public void showsNumberAndLinkAndCopiesLink() {
        Context app = RuntimeEnvironment.getApplication();
        View root = start(InviteMembersActivity_.class,
                InviteMembersActivity_.intent(app).classNumber("123456").get()).getWindow().getDecorView();
        // The link the screen is expected to build from the class number.
        String link = "www.lessons.example/123456";
        assertTrue(texts(root).containsAll(Arrays.asList("123456", link)));

        click(root, R.id.rtv_copy_link);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }
}
