/*
 * Tests the join screen. Signed out, each of its three buttons opens login. Signed in, a valid
 * room number opens the owner's classroom or the student classroom, depending on who made the
 * room. A malformed number is refused on the device, and an unknown number is refused by the
 * server. A refused runtime permission shows a dialog whose confirm button asks again. Rooms are
 * made through the app's repository, and each permission request is answered by calling the
 * permission fragment directly.
 */
package com.renlenix.imclass;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.data.http.data.entity.Result;
import com.data.http.data.http.imclassbean.RoomBean;
import com.renlenix.imclass.ui.ClassRoomActivity_;
import com.renlenix.imclass.ui.JoinRoomActivity_;
import com.renlenix.imclass.ui.LoginActivity_;
import com.renlenix.imclass.ui.MyClassRoomActivity_;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Join a class. */
public class JoinRoomTest extends AppTestBase {

    /**
     * answer passes its results in this same order: record audio, camera, storage.
     */
    static final String[] PERMISSIONS = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Test
    public void signedOutButtonsOpenLogin() {
        JoinRoomActivity_ join = start(JoinRoomActivity_.class);
        // getNextStartedActivity consumes each start, so every pass checks only the start caused
        // by its own click.
        for (int id : new int[] {R.id.img_join_menu, R.id.rtv_join_class, R.id.rtv_create_room}) {
            click(join.getWindow().getDecorView(), id);
            assertEquals(LoginActivity_.class.getName(),
                    shadowOf(join).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void joinChecksNumberAndOpensCreatorOrStudentScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // The first user makes a room and signs out; the second then makes another. One room is
        // therefore the current user's own and the other belongs to someone else.
        signIn("13720000011");
        String othersRoom = createRoom();
        graph().userService().setUserLogout();
        JoinRoomActivity_ join = signIn("13720000012");
        String ownRoom = createRoom();

        Intent intent = join(join, ownRoom);
        assertEquals(MyClassRoomActivity_.class.getName(), intent.getComponent().getClassName());
        assertEquals(ownRoom, ((RoomBean) intent.getSerializableExtra("bean")).roomInfo.roomNumber);
        intent = join(join, othersRoom);
        assertEquals(ClassRoomActivity_.class.getName(), intent.getComponent().getClassName());
        assertEquals(othersRoom, ((RoomBean) intent.getSerializableExtra("bean")).roomInfo.roomNumber);

        // Five digits fail the local check; the toast is read at once because no server call is
        // made.
        type(join.getWindow().getDecorView(), R.id.ed_input_class_number, "12345");
        click(join.getWindow().getDecorView(), R.id.rtv_join_class);
        assertEquals("请输入正确的教室号", ShadowToast.getTextOfLatestToast());
        // the server makes no number with a leading zero
        type(join.getWindow().getDecorView(), R.id.ed_input_class_number, "012345");
        click(join.getWindow().getDecorView(), R.id.rtv_join_class);
        waitForToast("教室不存在");
        assertNull(shadowOf(join).getNextStartedActivity());
    }

    @Test
    public void refusedPermissionShowsDialogWhoseConfirmAsksAgain() {
        // No permissions are granted in this test, so every tap that needs them raises a request.
        JoinRoomActivity_ join = signIn("13720000013");
        click(join.getWindow().getDecorView(), R.id.rtv_create_room);
        // Record audio refused for the create request; the dialog is then cancelled.
        answer(join, PERMISSION_DENIED, PERMISSION_GRANTED, PERMISSION_GRANTED);
        latestDialog().findViewById(R.id.bt_cancel).performClick();
        type(join.getWindow().getDecorView(), R.id.ed_input_class_number, "12345");
        click(join.getWindow().getDecorView(), R.id.rtv_join_class);
        // Camera refused for the join request: the dialog shows and the room-number check is not
        // reached.
        answer(join, PERMISSION_GRANTED, PERMISSION_DENIED, PERMISSION_GRANTED);
        Dialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        assertNotEquals("请输入正确的教室号", ShadowToast.getTextOfLatestToast());

        // Confirm closes the dialog and makes a new request, which the next answer grants in full.
        dialog.findViewById(R.id.bt_determine).performClick();
        assertFalse(dialog.isShowing());
        answer(join, PERMISSION_GRANTED, PERMISSION_GRANTED, PERMISSION_GRANTED);
        assertFalse(dialog.isShowing());
        // With every permission granted, the join goes on to the number check and refuses the five
        // digits.
        assertEquals("请输入正确的教室号", ShadowToast.getTextOfLatestToast());
        // Drains every recorded start; each one is a permission request with no component, so no
        // classroom was started.
        for (Intent started; (started = shadowOf(join).getNextStartedActivity()) != null; ) {
            assertNull(started.getComponent()); // the permission requests; the create screen stays shut
        }
    }

    /** Answers the pending permission request through the RxPermissions fragment. */
    private static void answer(Activity screen, int... results) {
        // Runs pending main-thread work so the permission fragment is attached and its request is
        // pending before the answer arrives.
        shadowOf(Looper.getMainLooper()).idle();
        screen.getFragmentManager().findFragmentByTag("RxPermissions")
                .onRequestPermissionsResult(42, PERMISSIONS, results);
        // Runs the work the answer triggers, such as showing the dialog or going on with the join.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits for a start and consumes it, so the next join sees only its own screen.
     */
    private Intent join(JoinRoomActivity_ join, String number) {
        type(join.getWindow().getDecorView(), R.id.ed_input_class_number, number);
        click(join.getWindow().getDecorView(), R.id.rtv_join_class);
        waitFor(() -> shadowOf(join).peekNextStartedActivity() != null);
        return shadowOf(join).getNextStartedActivity();
    }

    /**
     * Creates a room as the current user and returns its number from the server's reply.
     */
    private static String createRoom() {
        Object[] out = new Object[1];
        graph().USER_REPOSITORY().createRoom("1", "off").subscribe(result -> out[0] = result);
        waitFor(() -> out[0] != null);
        return ((Result<RoomBean>) out[0]).getData().roomInfo.roomNumber;
    }
}
