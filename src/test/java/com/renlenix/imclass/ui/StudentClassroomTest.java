/*
 * Robolectric tests of the student's classroom, ClassRoomActivity_, entered by a second account
 * into a room a teacher account opened. The first test plays the teacher through a peer socket
 * that emits customRoomEvent messages, and checks that the layout follows between the video grid
 * (mGroup) and the web board (mWebGroup). The second test calls the room's RTC handler directly to
 * fake remote users, and reads the stub RtcEngine's recorded flags.
 */
package com.renlenix.imclass.ui;

import android.view.View;
import android.webkit.WebView;

import com.renlenix.imclass.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import io.agora.rtc.IRtcEngineEventHandler;
import io.socket.client.Socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The student's classroom. */
public class StudentClassroomTest extends RoomTestBase {

    @Test
    public void followsWhatTheTeacherShowsThenQuits() throws Exception {
        // The second argument is the room's starting show state. With "video" the student lands in
        // the grid, and with "wb" (second test) on the board, as the visibility asserts confirm.
        String number = teachersRoom("13800000801", "video");
        ClassRoomActivity_ room = enter("13800000802", number, ClassRoomActivity_.class);
        // The stub RtcEngine keeps the name passed to joinChannel, so this proves the room number
        // is used as the channel.
        assertEquals(number, engine(room).getChannelName());
        assertEquals(View.VISIBLE, room.mGroup.getVisibility());
        View own = room.mGroup.getView(room.bean.userIdForNumber);
        assertFalse(shows(own, R.id.img_default_figure));

        Socket teacher = peer(number);
        // The teacher's room sends the creator's id as userId too (see TeacherClassroomTest), so
        // the fake events match it.
        String userId = room.bean.roomInfo.createUser;
        teacher.emit("customRoomEvent", number, new JSONObject().put("showState", "wb").put("userId", userId));
        // The socket event is handled later, so the layout change is polled rather than asserted
        // at once.
        waitFor(() -> room.mWebGroup.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, room.mGroup.getVisibility());
        // assertSame shows the own tile View is moved to the front of the board layout, not
        // rebuilt.
        assertSame(own, room.mWebGroup.getShowList().get(0));
        WebView page = room.agentWeb.getWebCreator().getWebView();
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("/wb/" + number + "/"));
        page = failingPageLoadsOnce(() -> room.agentWeb, false);

        teacher.emit("customRoomEvent", number, new JSONObject().put("showState", "ppt").put("userId", userId));
        // page is reassigned above, so it is not effectively final and no lambda may capture it;
        // board holds it for the wait.
        WebView board = page;
        waitFor(() -> shadowOf(board).getLastLoadedUrl().contains("/ppt/" + number + "/"));
        failingPageLoadsOnce(() -> room.agentWeb, true);
        teacher.emit("customRoomEvent", number, new JSONObject().put("showState", "video").put("userId", userId));
        waitFor(() -> room.mGroup.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, room.mWebGroup.getVisibility());
        assertSame(own, room.mGroup.getShowList().get(0));

        tap(room.getWindow().getDecorView(), R.id.img_quit);
        assertTrue(latestDialog().isShowing());
        latestDialog().findViewById(R.id.bt_determine).performClick();
        assertTrue(room.isFinishing());
        destroy(room);
        // The socket outlives the activity, so the room must remove its customRoomEvent listener
        // on destroy.
        assertFalse(graph().socketService().getSocket().hasListeners("customRoomEvent"));
    }

    @Test
    public void boardRoomSettingsAndTiles() throws Exception {
        String number = teachersRoom("13800000803", "wb");
        ClassRoomActivity_ room = enter("13800000804", number, ClassRoomActivity_.class);
        assertEquals(View.VISIBLE, room.mWebGroup.getVisibility());
        View own = room.mWebGroup.getView(room.bean.userIdForNumber);
        assertFalse(shows(own, R.id.img_default_figure));

        openSettings(room, room.mRoomLayout);
        room.mCamera.performClick();
        assertTrue(engine(room).isLocalVideoMuted());
        assertTrue(shows(own, R.id.img_default_figure));
        // The stub camera starts on the front, so one switch leaves it on the back.
        room.mDirection.performClick();
        assertFalse(engine(room).isFrontCamera());
        room.mMicrophone.performClick();
        assertTrue(engine(room).isLocalAudioMuted());
        assertTrue(shows(own, R.id.img_mute));

        IRtcEngineEventHandler rtc = rtc(room);
        rtc.onUserJoined(41, 0);
        View first = room.mWebGroup.getView("41");
        assertTrue(shows(first, R.id.img_default_figure));
        rtc.onRemoteVideoStateChanged(41, 2, 0, 0);
        assertFalse(shows(first, R.id.img_default_figure));
        rtc.onRemoteAudioStateChanged(41, 0, 5, 0);
        assertTrue(shows(first, R.id.img_mute));
        rtc.onUserJoined(42, 0);
        rtc.onUserJoined(43, 0);
        rtc.onUserJoined(44, 0);
        // The own tile plus 41, 42 and 43 make four, so 44 gets only this toast and no tile.
        assertEquals("最多只能容纳4个", ShadowToast.getTextOfLatestToast());
        assertNull(room.mWebGroup.getView("44"));
        rtc.onUserOffline(42, 0);
        assertNull(room.mWebGroup.getView("42"));
        // Tiles close up in order: own, 41, 42 and 43 filled four slots, so with 42 gone 43 is
        // expected in the third, fl3.
        assertEquals(R.id.fl3, ((View) room.mWebGroup.getView("43").getParent()).getId());
    }
}
