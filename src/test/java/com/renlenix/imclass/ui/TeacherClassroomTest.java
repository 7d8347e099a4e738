/*
 * Robolectric tests of the teacher's classroom, MyClassRoomActivity_. Tapping the toolbar icons
 * must both switch the local layout and send a customRoomEvent whose showState the peer records in
 * heard, in the order wb, ppt, video. The settings controls must toggle the stub RtcEngine's flags
 * both ways. Faked RTC callbacks must add, mark, cap at four and remove tiles. Icon state is
 * checked through the resource id each drawable was created from.
 */
package com.renlenix.imclass.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.renlenix.imclass.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import io.agora.rtc.IRtcEngineEventHandler;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The teacher's classroom. */
public class TeacherClassroomTest extends RoomTestBase {

    /**
     * Reads, through Robolectric's drawable shadow, the resource id the ImageView's current
     * drawable came from, so on and off icons can be compared by mipmap id.
     */
    private static int icon(Activity room, int id) {
        return shadowOf(((ImageView) room.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void buttonsSwitchTheLayoutAndTellTheRoom() throws Exception {
        String number = createRoom("13800000701");
        MyClassRoomActivity_ room = enter(null, number, MyClassRoomActivity_.class);
        assertEquals(number, engine(room).getChannelName());
        View root = room.getWindow().getDecorView();
        assertEquals(View.VISIBLE, room.mGroup.getVisibility());
        assertEquals(View.GONE, room.mWebGroup.getVisibility());
        View own = room.mGroup.getView(room.bean.userIdForNumber);
        assertFalse(shows(own, R.id.img_default_figure));
        // The room opens in the video grid, so the video call icon starts on.
        assertEquals(R.mipmap.video_call_on_icon, icon(room, R.id.img_video_call));
        // One remote user joins before any switch, so tile order can be checked in both layouts.
        rtc(room).onUserJoined(20001, 0);
        // The peer must be in the room before the first tap; heard, read below, fills with the
        // events the room sends.
        peer(number);

        tap(root, R.id.img_whiteboard);
        // The event goes out over the socket, so the test waits for it to reach heard.
        waitFor(() -> !heard.isEmpty());
        assertEquals("wb", heard.get(0).getString("showState"));
        // userId is the room's creator, the same value the student test sends when acting as the
        // teacher.
        assertEquals(room.bean.roomInfo.createUser, heard.get(0).getString("userId"));
        assertEquals(View.GONE, room.mGroup.getVisibility());
        assertEquals(View.VISIBLE, room.mWebGroup.getVisibility());
        // The own tile is the same View, moved to the front of the board layout; the remote tile
        // follows it, tagged with its uid as a string.
        assertSame(own, room.mWebGroup.getShowList().get(0));
        assertEquals("20001", room.mWebGroup.getShowList().get(1).getTag());
        // Only one mode icon is on at a time: board on, video call off.
        assertEquals(R.mipmap.icon_whiteboard_on, icon(room, R.id.img_whiteboard));
        assertEquals(R.mipmap.video_call_off_icon, icon(room, R.id.img_video_call));

        WebView page = failingPageLoadsOnce(() -> room.agentWeb, false);
        AtomicReference<Uri[]> picked = new AtomicReference<>();
        // The stub chrome client ignores the null params and hands a chooser Intent to the
        // activity, which must start it for result with request code 10000.
        shadowOf(page).getWebChromeClient().onShowFileChooser(page, picked::set, null);
        ShadowActivity.IntentForResult chooser = shadowOf(room).getNextStartedActivityForResult();
        assertEquals(10000, chooser.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Uri file = Uri.parse("content://files/lesson.pdf");
        // The stub passes the pick to the page only from UploadMessage.onActivityResult, so this
        // proves the activity forwards its result there; one file becomes a one-element array.
        shadowOf(room).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(file));
        assertArrayEquals(new Uri[] {file}, picked.get());

        click(root, R.id.img_attachment);
        waitFor(() -> heard.size() == 2);
        assertEquals("ppt", heard.get(1).getString("showState"));
        assertEquals(R.mipmap.attachment_on_icon, icon(room, R.id.img_attachment));
        assertEquals(R.mipmap.icon_whiteboard_off, icon(room, R.id.img_whiteboard));
        // Attachment mode sends ppt, swaps which icon is on, and reloads the same web view with a
        // /ppt/<number>/ address.
        assertTrue(shadowOf(room.agentWeb.getWebCreator().getWebView()).getLastLoadedUrl().contains("/ppt/" + number + "/"));
        failingPageLoadsOnce(() -> room.agentWeb, true);

        click(root, R.id.img_video_call);
        waitFor(() -> heard.size() == 3);
        assertEquals("video", heard.get(2).getString("showState"));
        assertEquals(View.VISIBLE, room.mGroup.getVisibility());
        assertEquals(View.GONE, room.mWebGroup.getVisibility());
        // Two tiles are back in the grid: the own tile first, then user 20001.
        assertEquals(2, room.mGroup.getShowList().size());
        assertSame(own, room.mGroup.getShowList().get(0));

        click(root, R.id.img_invite_members);
        Intent invite = shadowOf(room).getNextStartedActivity();
        assertEquals(InviteMembersActivity_.class.getName(), invite.getComponent().getClassName());
        // Invite opens the member screen and passes the room number as classNumber.
        assertEquals(number, invite.getStringExtra("classNumber"));

        click(root, R.id.img_quit);
        assertTrue(latestDialog().isShowing());
        latestDialog().findViewById(R.id.bt_determine).performClick();
        assertTrue(room.isFinishing());
        // After the dialog's confirm only the room finishes; join stays open.
        assertFalse(join.isFinishing());
    }

    @Test
    public void settingsTurnCameraAndMicrophoneOffAndOn() throws Exception {
        MyClassRoomActivity_ room = enter(null, createRoom("13800000702"), MyClassRoomActivity_.class);
        View own = room.mGroup.getView(room.bean.userIdForNumber);
        openSettings(room, room.mRoomLayout);

        // Each control is a toggle, so a second click must undo the first in both the engine and
        // the own tile.
        room.mCamera.performClick();
        assertTrue(engine(room).isLocalVideoMuted());
        assertTrue(shows(own, R.id.img_default_figure));
        room.mCamera.performClick();
        assertFalse(engine(room).isLocalVideoMuted());
        assertFalse(shows(own, R.id.img_default_figure));

        // The stub engine starts on the front camera and each switchCamera flips it: one click
        // gives back, two give front again.
        room.mDirection.performClick();
        assertFalse(engine(room).isFrontCamera());
        room.mDirection.performClick();
        assertTrue(engine(room).isFrontCamera());

        room.mMicrophone.performClick();
        assertTrue(engine(room).isLocalAudioMuted());
        assertTrue(shows(own, R.id.img_mute));
        room.mMicrophone.performClick();
        assertFalse(engine(room).isLocalAudioMuted());
        assertFalse(shows(own, R.id.img_mute));
    }

    @Test
    public void rtcEventsAddMarkAndRemoveTiles() throws Exception {
        MyClassRoomActivity_ room = enter(null, createRoom("13800000703"), MyClassRoomActivity_.class);
        IRtcEngineEventHandler rtc = rtc(room);
        rtc.onUserJoined(31, 0);
        View first = room.mGroup.getView("31");
        // A joined user's tile shows the default figure until a video state change arrives.
        assertTrue(shows(first, R.id.img_default_figure));
        // State 2 is expected to clear the figure, and state 0 with reason 5 brings it back. The
        // audio calls below set and clear the mute icon the same way.
        rtc.onRemoteVideoStateChanged(31, 2, 0, 0);
        assertFalse(shows(first, R.id.img_default_figure));
        rtc.onRemoteVideoStateChanged(31, 0, 5, 0);
        assertTrue(shows(first, R.id.img_default_figure));
        rtc.onRemoteAudioStateChanged(31, 0, 5, 0);
        assertTrue(shows(first, R.id.img_mute));
        rtc.onRemoteAudioStateChanged(31, 2, 0, 0);
        assertFalse(shows(first, R.id.img_mute));

        rtc.onUserJoined(32, 0);
        rtc.onUserJoined(33, 0);
        rtc.onUserJoined(34, 0);
        // The own tile plus 31, 32 and 33 fill the four places, so 34 gets only the toast.
        assertEquals("最多只能容纳4个", ShadowToast.getTextOfLatestToast());
        assertNull(room.mGroup.getView("34"));
        assertEquals(4, room.mGroup.getShowList().size());
        // Size is read from the tile's parent container, which holds the layout params.
        ViewGroup.LayoutParams tile = ((View) room.mGroup.getView("31").getParent()).getLayoutParams();
        assertEquals(tile.width / 4, tile.height / 3); // 4:3 tiles in two rows

        rtc.onUserOffline(32, 0);
        assertNull(room.mGroup.getView("32"));
        // With 32 gone, 33 moves from the fourth slot to the third, rfl3.
        assertEquals(R.id.rfl3, ((View) room.mGroup.getView("33").getParent()).getId());
        // State 0 with reason 7, unlike reason 5 above, is expected to drop the tile entirely, so
        // 33 moves up again to rfl2.
        rtc.onRemoteVideoStateChanged(31, 0, 7, 0);
        assertNull(room.mGroup.getView("31"));
        assertEquals(R.id.rfl2, ((View) room.mGroup.getView("33").getParent()).getId());
    }
}
