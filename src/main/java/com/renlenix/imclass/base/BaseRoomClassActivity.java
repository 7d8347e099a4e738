/*
 * Turns RTC engine callbacks into overridable activity hooks. Each callback on the handler posts
 * to runOnUiThread and calls the matching no-op method of this activity, which a classroom
 * overrides. Some engine values are dropped on the way: the offline reason, and the state and
 * elapsed values of remote video and audio changes.
 */
package com.renlenix.imclass.base;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * Base of both classrooms: passes the RTC engine's events, on the UI thread, to the methods the
 * classrooms override.
 */
public abstract class BaseRoomClassActivity extends BaseActivity {

    /**
     * Computed per instance from the runtime class, so a subclass's log lines carry the subclass's
     * name.
     */
    protected final String TAG = getClass().getSimpleName();

    protected final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onUserJoined(int uid, int elapsed) {
            runOnUiThread(() -> BaseRoomClassActivity.this.onUserJoined(uid, elapsed));
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            // Only the uid reaches the hook; the offline reason is not passed on.
            runOnUiThread(() -> BaseRoomClassActivity.this.onUserOffline(uid));
        }

        @Override
        public void onConnectionStateChanged(int state, int reason) {
            runOnUiThread(() -> BaseRoomClassActivity.this.onConnectionStateChanged(state, reason));
        }

        /**
         * reason: 5 muted by the sender, 7 the sender went offline, 8 fell back to audio only.
         */
        @Override
        public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
            // Only uid and reason reach the hook, so a subclass tells the cases apart by the
            // reason codes listed above.
            runOnUiThread(() -> BaseRoomClassActivity.this.onRemoteVideoStateChanged(uid, reason));
        }

        @Override
        public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
            // As for video, state and elapsed are dropped here.
            runOnUiThread(() -> BaseRoomClassActivity.this.onRemoteAudioStateChanged(uid, reason));
        }
    };

    /**
     * Empty, so a classroom that needs its graph must override this and build it itself.
     */
    @Override
    protected void initComponent() {
    }

    @Override
    protected void initLayout() {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid) {
    }

    public void onConnectionStateChanged(int state, int reason) {
    }

    public void onRemoteVideoStateChanged(int uid, int reason) {
    }

    public void onRemoteAudioStateChanged(int uid, int reason) {
    }
}
