/*
 * Signs out from the join screen's drawer and checks that the drawer closes afterwards. When the
 * server no longer knows the token, sign-out still happens locally, with a toast. The drawer is
 * opened and closed by its own animation, and the test advances that animation by hand.
 */
package com.renlenix.imclass;

import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;

import com.renlenix.imclass.ui.JoinRoomActivity_;
import com.renlenix.imclass.ui.LoginActivity_;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Sign out. */
public class LogoutTest extends AppTestBase {

    @Test
    public void drawerLogoutSignsOutAndClosesDrawer() {
        JoinRoomActivity_ join = signIn("13720000031");
        View root = logoutFromDrawer(join);
        // Signing out is asynchronous, so the test waits for the stored state to clear.
        waitFor(() -> !graph().userService().isLogined());
        waitForDrawer(root, false);
        // Once signed out, the menu button opens login instead of the drawer.
        click(root, R.id.img_join_menu);
        assertEquals(LoginActivity_.class.getName(),
                shadowOf(join).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unknownTokenSignsOutWithToast() {
        JoinRoomActivity_ join = signIn("13720000032");
        // The server forgets the token first, so the logout call itself is refused.
        ExpiredSignInTest.forgetTokenOnServer();
        View root = logoutFromDrawer(join);
        waitForToast("登录状态已失效，请重新登录");
        assertFalse(graph().userService().isLogined());
        waitForDrawer(root, false);
    }

    /**
     * Opens the drawer and waits for it to settle before tapping logout, because the logout item
     * is in the drawer.
     */
    private static View logoutFromDrawer(JoinRoomActivity_ join) {
        View root = join.getWindow().getDecorView();
        click(root, R.id.img_join_menu);
        waitForDrawer(root, true);
        click(root, R.id.tv_logout);
        return root;
    }

    /**
     * Advances the main looper 100 ms per check and steps the drawer each time until it reaches
     * the wanted side state.
     */
    private static void waitForDrawer(View root, boolean open) {
        DrawerLayout drawer = root.findViewById(R.id.dl_join_layout);
        waitFor(() -> {
            idleFor(100);
            drawer.computeScroll(); // a drawn frame moves the drawer; the host draws none
            return drawer.isDrawerOpen(Gravity.LEFT) == open;
        });
    }
}
