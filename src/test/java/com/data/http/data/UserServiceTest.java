package com.data.http.data;

import com.data.core.AppModel;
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

    private static void waitForIo() throws InterruptedException {
        Thread.sleep(300);
    }

    @Test
    public void signInAndOutSurviveARestart() throws Exception {
        assertFalse(new UserService().isLogined());
        UserInfo user = new UserInfo();
        user.userToken = "token-1";
        user.name = "用户0001";
        user.mobile = "13900000099";
        new UserService().setUserLogin(user);
        waitForIo();
        UserService restarted = new UserService();
        assertTrue(restarted.isLogined());
        assertEquals("token-1", restarted.getToken());
        assertEquals("用户0001", restarted.getUserInfo().name);
        restarted.setUserLogout();
        assertFalse(restarted.isLogined());
        assertEquals("", restarted.getToken());
        waitForIo();
        assertFalse(new UserService().isLogined());
    }
}
