/*
 * Walks one signed-in user through four pay states on the class-selection screen and checks which
 * pay badges show and what room each create button makes. Between states the test rewrites the
 * user's record inside the server by reflection and then resumes the screen so it fetches the
 * state again. Each create click is followed to the started classroom intent. Its room bean's
 * number is then looked up in the server's room map to read the stored room type and consumption.
 * The steps depend on each other, since each state overwrites the last.
 */
package com.renlenix.imclass;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.data.http.data.http.imclassbean.RoomBean;
import com.renlenix.imclass.server.StandInServer;
import com.renlenix.imclass.ui.ChargeInstructionsActivity_;
import com.renlenix.imclass.ui.JoinRoomActivity_;
import com.renlenix.imclass.ui.MyClassRoomActivity_;
import com.renlenix.imclass.ui.SelectClassActivity_;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Create a class. */
public class CreateClassTest extends AppTestBase {

    @Test
    public void payStateDecidesBadgesAndEachButtonCreatesItsRoom() throws Exception {
        String mobile = "13720000021";
        // Grants record-audio, camera and storage permissions first, because a refused permission
        // keeps the create button from reaching the selection screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(JoinRoomTest.PERMISSIONS);
        JoinRoomActivity_ join = signIn(mobile);
        click(join.getWindow().getDecorView(), R.id.rtv_create_room);
        SelectClassActivity_ select = next(join, SelectClassActivity_.class);
        View root = select.getWindow().getDecorView();
        TextView howMany = root.findViewById(R.id.tv_how_many);

        // no VIP, consumption status "1" with no classes left: badges show
        waitFor(() -> howMany.getText().toString().contains("为0次"));
        assertEquals(View.VISIBLE, visibility(root, R.id.rtv_video_pay_logo, R.id.rtv_audio_pay_logo,
                R.id.rtv_see_charge_instructions));
        click(root, R.id.rtv_see_charge_instructions);
        assertEquals(ChargeInstructionsActivity_.class.getName(),
                shadowOf(select).getNextStartedActivity().getComponent().getClassName());
        click(root, R.id.rtv_create_audio_class);
        // Audio under this state is stored as type 3 with consumption off, giving "3 off".
        assertEquals("3 off", stored(created(select)));

        // VIP until later: badges hide without asking the consumption status
        pay(mobile, System.currentTimeMillis() + 3600_000, "1", "0");
        // Resuming makes the screen ask the server again; without it the badges would keep the
        // previous state.
        resume(select);
        waitFor(() -> visibility(root, R.id.rtv_video_pay_logo, R.id.rtv_audio_pay_logo,
                R.id.rtv_see_charge_instructions) == View.GONE);
        click(root, R.id.rtv_create_video_class);
        assertEquals("1 off", stored(created(select)));

        // classes left: badges stay hidden
        pay(mobile, 0, "1", "2");
        resume(select);
        waitFor(() -> howMany.getText().toString().contains("为2次"));
        // Only the two pay logos are checked in this state, not the charge-instructions link.
        assertEquals(View.GONE, visibility(root, R.id.rtv_video_pay_logo, R.id.rtv_audio_pay_logo));

        // status "0": video opens the tip layout, whose buttons create free and paid rooms
        pay(mobile, 0, "0", "1");
        resume(select);
        waitFor(() -> howMany.getText().toString().contains("为1次"));
        assertEquals(View.GONE, visibility(root, R.id.rtv_video_pay_logo, R.id.rtv_audio_pay_logo));
        click(root, R.id.rtv_create_video_class);
        // The tip layout takes the select layout's place instead of a classroom opening at once.
        assertEquals(View.GONE, visibility(root, R.id.ll_select_layout));
        assertEquals(View.VISIBLE, visibility(root, R.id.ll_create_tip_layout));
        click(root, R.id.rtv_create_free_class);
        assertEquals("1 off", stored(created(select)));
        click(root, R.id.rtv_create_pay_class);
        // The paid button stores type 1 with consumption on, where the free one stored "1 off".
        assertEquals("1 on", stored(created(select)));
    }

    /** The views' common visibility, or -1 when they differ. */
    private static int visibility(View root, int... ids) {
        // Needs at least one id, because ids[0] is read first. Example: VISIBLE, VISIBLE, GONE
        // returns -1, which matches neither View.VISIBLE nor View.GONE, so the caller's assertion
        // fails.
        int first = root.findViewById(ids[0]).getVisibility();
        for (int id : ids) {
            if (root.findViewById(id).getVisibility() != first) {
                return -1;
            }
        }
        return first;
    }

    /**
     * Waits until a start is recorded, then consumes it so the next call sees only the next start.
     * It asserts that the target is the owner's classroom and returns the room bean passed as
     * "bean".
     */
    private static RoomBean created(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(MyClassRoomActivity_.class.getName(), intent.getComponent().getClassName());
        return (RoomBean) intent.getSerializableExtra("bean");
    }

    /** Sets the signed-in user's pay state in the server's record; only tests do this. */
    private void pay(String mobile, long vipRoomTime, String status, String number)
            throws ReflectiveOperationException {
        // The server's user map is private and keyed by mobile; the record's fields are then set
        // by name.
        Object user = ((Map<?, ?>) field(StandInServer.class, server, "usersByMobile")).get(mobile);
        // Holds the server's monitor while the three fields change, so they change together with
        // respect to code synchronized on the server.
        synchronized (server) {
            set(user, "vipRoomTime", vipRoomTime);
            set(user, "consumptionStatus", status);
            set(user, "consumptionNumber", number);
        }
    }

    /**
     * getDeclaredField looks only at the object's own class, not its superclasses.
     */
    private static void set(Object owner, String name, Object value) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner, value);
    }

    /** The room type and consumption the server stored for the room. */
    private String stored(RoomBean bean) throws ReflectiveOperationException {
        // The server keys its rooms by room number, taken here from the bean the classroom was
        // started with.
        Object room = ((Map<?, ?>) field(StandInServer.class, server, "rooms")).get(bean.roomInfo.roomNumber);
        // Joins type and consumption with one space, for example "1" and "on" give "1 on".
        return field(room.getClass(), room, "roomType") + " " + field(room.getClass(), room, "consumption");
    }

    /**
     * Reads a field declared on the given type, even a private one.
     */
    private static Object field(Class<?> type, Object owner, String name) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
