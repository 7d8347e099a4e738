/*
 * Tests SMS sign-in on the login screen. A full sign-in reads the sent code from the server, and
 * the user ends up stored and named on the join screen. A 60-second resend countdown runs after
 * each send, and the server refuses the sixth send within the hour. The local field checks run
 * before any server call, and a wrong code is refused by the server.
 */
package com.renlenix.imclass;

import android.view.View;
import android.widget.TextView;

import com.data.http.data.user.UserService;
import com.renlenix.imclass.ui.JoinRoomActivity_;
import com.renlenix.imclass.ui.LoginActivity_;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** SMS sign-in on the login screen. */
public class LoginTest extends AppTestBase {

    /**
     * The text a view shows, by id.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void signInStoresUserAndJoinScreenShowsName() {
        String mobile = "15210010001";
        JoinRoomActivity_ join = start(JoinRoomActivity_.class);
        click(join.getWindow().getDecorView(), R.id.img_join_menu);
        LoginActivity_ login = next(join, LoginActivity_.class);
        View root = login.getWindow().getDecorView();
        type(root, R.id.red_input_phone_number, mobile);
        click(root, R.id.rtv_get_code);
        // The code goes to the server, not to a phone, so the test reads the last code sent for
        // this mobile.
        waitFor(() -> server.lastCode(mobile) != null);
        type(root, R.id.red_input_code, server.lastCode(mobile));
        assertTrue(root.findViewById(R.id.rtv_login).isEnabled());
        click(root, R.id.rtv_login);
        waitForToast("登录成功");
        assertTrue(login.isFinishing());
        // A new UserService reads the stored sign-in, so this checks what was persisted.
        waitFor(() -> new UserService().isLogined());
        assertEquals(mobile, new UserService().getUserInfo().mobile);
        resume(join);
        // The join screen shows the name only after resuming; it ends with the mobile's last four
        // digits, "0001".
        assertEquals("用户0001", text(join.getWindow().getDecorView(), R.id.tv_user_name));
    }

    /** Each send starts the 60 s countdown; the sixth send within the hour hits the server's limit. */
    @Test
    public void countdownAndHourlyLimit() {
        View root = start(LoginActivity_.class).getWindow().getDecorView();
        View getCode = root.findViewById(R.id.rtv_get_code);
        // Ten digits, a leading 2 and a letter each keep the button disabled.
        for (String bad : new String[] {"1521001000", "25210010002", "1521001000a"}) {
            type(root, R.id.red_input_phone_number, bad);
            assertFalse(bad, getCode.isEnabled());
        }
        type(root, R.id.red_input_phone_number, "15210010002");
        // Five sends, each followed by the full countdown: 1 s after the send the label reads 59,
        // and 59 s later the original label returns.
        for (int i = 0; i < 5; i++) {
            assertTrue(getCode.isEnabled());
            click(root, R.id.rtv_get_code);
            waitFor(() -> text(root, R.id.rtv_get_code).startsWith("重新发送"));
            idleFor(1000);
            assertEquals("重新发送(59)", text(root, R.id.rtv_get_code));
            assertFalse(getCode.isEnabled());
            idleFor(59000);
            assertEquals("获取验证码", text(root, R.id.rtv_get_code));
        }
        // This sixth send is the one the server refuses.
        click(root, R.id.rtv_get_code);
        waitForToast("手机号一小时发送次数超上限");
    }

    @Test
    public void loginChecksFieldsThenShowsServerError() {
        LoginActivity_ login = start(LoginActivity_.class);
        View root = login.getWindow().getDecorView();
        // Each row is phone, code and the expected local toast, checked in this order: empty
        // phone, empty code, bad phone, five-digit code.
        String[][] cases = {
                {"", "123456", "请输入您的手机号"},
                {"15210010003", "", "请输入验证码"},
                {"25210010003", "123456", "请输入正确的手机号"},
                {"15210010003", "12345", "请输入正确的验证码"},
        };
        for (String[] c : cases) {
            type(root, R.id.red_input_phone_number, c[0]);
            type(root, R.id.red_input_code, c[1]);
            click(root, R.id.rtv_login);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // The phone left from the last row is valid; a six-digit code reaches the server, which
        // refuses it.
        type(root, R.id.red_input_code, "123456");
        click(root, R.id.rtv_login);
        waitForToast("验证码错误");
        assertFalse(login.isFinishing());
        assertFalse(new UserService().isLogined());
    }
}
