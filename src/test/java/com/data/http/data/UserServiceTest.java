/*
 * Checks that UserService keeps the signed-in user through DataSettings. A new UserService,
 * standing for a restart, sees a login saved by another instance. A logout clears the token and
 * the login state at once in memory, and for later instances once the asynchronous store has run.
 */
package com.data.http.data;

import android.text.TextUtils;

import com.data.http.data.config.DataSettings;
import com.data.http.data.user.UserInfo;
import com.data.http.data.user.UserService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The signed-in user is kept across a restart, and sign-out is too. */
@RunWith(RobolectricTestRunner.class)
public class UserServiceTest {

    /** The store writes on the io thread. */
    private static void waitForStore(boolean saved) throws InterruptedException {
        // Polls up to 500 times at 10 ms, about 5 s. It stops once the stored info is non-empty
        // when saved is true, or empty when it is false. On timeout it returns silently and leaves
        // the next assertion to fail.
        for (int i = 0; i < 500 && TextUtils.isEmpty(DataSettings.getUserInfo()) == saved; i++) {
            Thread.sleep(10);
        }
    }

    @Test
    public void signInAndOutSurviveARestart() throws Exception {
        // The store must start empty for this first check to hold.
        assertFalse(new UserService().isLogined());
        UserInfo user = new UserInfo();
        user.userToken = "token-1";
        user.name = "用户0001";
        user.mobile = "13900000099";
        new UserService().setUserLogin(user);
        waitForStore(true);
        UserService restarted = new UserService();
        assertTrue(restarted.isLogined());
        assertEquals("token-1", restarted.getToken());
        assertEquals("用户0001", restarted.getUserInfo().name);
        restarted.setUserLogout();
        assertFalse(restarted.isLogined());
        // After logout the token reads as the empty string, not null.
        assertEquals("", restarted.getToken());
        waitForStore(false);
        assertFalse(new UserService().isLogined());
    }
}
