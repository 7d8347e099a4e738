/*
 * Runs a live class room screen: it joins a socket room and an RTC channel under the same room
 * number, shows one tile per participant, and switches between a video grid and a web page view
 * when room events arrive. initLayout fixes the order: socket, switch listeners, engine, channel
 * join, first layout, then the local tile, because the tile code casts mViewGroupLayout, which
 * only showLayout assigns. RTC callbacks find tiles by the uid string used as the tile tag and
 * create missing ones in whichever container showState selects. showLayout moves the existing
 * tiles between the two containers when the mode changes, and showWeb keeps one AgentWeb,
 * rebuilding it at most once for a page that fails.
 */
package com.renlenix.imclass.ui;

import android.annotation.SuppressLint;
import android.net.http.SslError;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.data.core.AppModel;
import com.data.http.base.ui.view.SwitchView;
import com.data.http.base.util.StringUtils;
import com.data.http.base.util.Toaster;
import com.data.http.data.http.imclassbean.RoomBean;
import com.data.http.data.service.SocketService;
import com.data.http.data.user.UserService;
import com.google.gson.Gson;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.WebViewClient;
import com.renlenix.imclass.R;
import com.renlenix.imclass.base.BaseRoomClassActivity;
import com.renlenix.imclass.di.component.DaggerActivityComponent;
import com.renlenix.imclass.di.module.GourdModule;
import com.renlenix.imclass.dialog.ExitDialog;
import com.renlenix.imclass.util.RepeatClickUtils;
import com.renlenix.imclass.views.ClassLayoutView;
import com.renlenix.imclass.views.FigureView;
import com.renlenix.imclass.views.WebClassView;

import io.agora.rtc.Constants;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;
import io.socket.emitter.Emitter;

import java.util.List;

import javax.inject.Inject;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity(R.layout.activity_class_room)
public class ClassRoomActivity extends BaseRoomClassActivity {

    /**
     * Drawer host; while its right drawer is open, onViewClick ignores taps on quit and settings.
     */
    @ViewById(R.id.dl_room_layout)
    DrawerLayout mRoomLayout;

    @ViewById(R.id.sv_direction)
    SwitchView mDirection;
    @ViewById(R.id.sv_camera)
    SwitchView mCamera;
    @ViewById(R.id.sv_microphone)
    SwitchView mMicrophone;

    /**
     * Room data from the launching intent; room number, numeric user id, token, app id, room type
     * and VIP flag are all read from it without null checks.
     */
    @Extra
    RoomBean bean;

    @ViewById(R.id.clv_group)
    ClassLayoutView mGroup;
    @ViewById(R.id.clv_web_group)
    WebClassView mWebGroup;

    /**
     * Created once in initializeEngine; joinChannel and setupLocalVideo dereference it directly,
     * while muteLocalVideoStream and leaveChannel check it for null first.
     */
    private RtcEngine mRtcEngine;


    /**
     * Whichever of mGroup or mWebGroup currently holds the participant tiles; null until the first
     * showLayout call, and each tile lookup casts it to the type that showState or instanceof
     * implies.
     */
    private FrameLayout mViewGroupLayout;

    /**
     * Filled in initComponent; socketService carries the room events and userService supplies the
     * user id in the web page paths.
     */
    @Inject
    SocketService socketService;
    @Inject
    UserService userService;

    /**
     * 显示网页状态
     */
    private String showState = "";
    /**
     * Last URL whose load finished, set in onPageFinished; showWeb skips a request for that same
     * URL.
     */
    private String showUrl = "";
    /**
     * The page last asked for, and the page whose failed load has already rebuilt the web view
     * once, so a page that keeps failing is not rebuilt without end.
     */
    private String webUrl = "", retryUrl = "";

    /**
     * Kept so onDestroy can remove this exact listener from the shared socket.
     */
    private Emitter.Listener roomListener;


    /**
     * Null until the first web mode page; the lifecycle hooks, showLayout and the error handlers
     * check it before use.
     */
    public AgentWeb agentWeb = null;
    /**
     * Mirrors the camera switch position.
     */
    private boolean openCamera=true;

    @Override
    protected void initComponent() {
        super.initComponent();
        // Fills socketService and userService, which initSocket and showLayout dereference during
        // initLayout, so injection has to be done before then.
        DaggerActivityComponent.builder()
                .appComponent(getAppComponent())
                .gourdModule(new GourdModule())
                .build()
                .inject(this);
    }

    @Override
    protected void initLayout() {
        super.initLayout();

        initSocket();

        initView();

        // The engine must exist before joinChannel configures it.
        initializeEngine();
        joinChannel();

        // showLayout assigns mViewGroupLayout, which setupLocalVideo casts and adds to, so this
        // call comes first.
        showLayout(bean.roomInfo.showState);

        setupLocalVideo();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        // AgentWeb is created lazily in showWeb, so lifecycle forwarding starts only once a page
        // has been shown.
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Click({R.id.img_quit, R.id.img_setting})
    public void onViewClick(View view) {
        RepeatClickUtils.RepeatClick(view);
        // Taps are ignored while the settings drawer is open.
        if (mRoomLayout.isDrawerOpen(Gravity.RIGHT))
            return;
        switch (view.getId()) {
            case R.id.img_quit:
                // The dialog is not cancelable; confirming finishes the room, which leads to the
                // teardown in onDestroy, and cancelling calls SetBar again to hide the status bar.
                new ExitDialog(this).builder().setCancelable(false).
                        setEvent(new ExitDialog.SelectorListener() {
                            @Override
                            public void determine() {
                                ClassRoomActivity.this.finish();
                            }

                            @Override
                            public void cancel() {
                                SetBar();
                            }
                        }).show();
                break;
            case R.id.img_setting:
                if (!mRoomLayout.isDrawerOpen(Gravity.RIGHT))
                    mRoomLayout.openDrawer(Gravity.RIGHT);
                break;
        }
    }

    /**
     * No super call, so the back key is swallowed; the quit button's dialog is the in-screen way
     * to leave.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void SetBar() {
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();
    }

    private void initSocket() {
        // Joins the socket room under the same room number that is used as the RTC channel, then
        // listens for customRoomEvent. Each event's arguments are serialized to JSON with Gson and
        // handed to switchState.
        socketService.getSocket().emit("joinRoom", bean.roomInfo.roomNumber, bean.userIdForNumber)
                .on("customRoomEvent", roomListener = new Emitter.Listener() {
                    @Override
                    public void call(Object... args) {
                        Log.e("customRoomEvent", new Gson().toJson(args));
                        switchState(new Gson().toJson(args));
                    }
                });
    }

    private void initView() {
        // Camera switch: on unmutes the local video stream and hides the placeholder figure, and
        // off mutes it and shows the placeholder.
        mCamera.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                view.setOpened(true);
                openCamera=true;
                muteLocalVideoStream(false);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                view.setOpened(false);
                openCamera=false;
                muteLocalVideoStream(true);
            }
        });
        // Both positions flip between cameras, so the switch records only the toggle, not which
        // camera is active.
        mDirection.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                view.setOpened(true);
                onSwitchCameraClicked();
            }

            @Override
            public void toggleToOff(SwitchView view) {
                view.setOpened(false);
                onSwitchCameraClicked();
            }
        });
        // muteLocalAudioStream takes "microphone on", so on passes true and the engine receives
        // mute=false.
        mMicrophone.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                view.setOpened(true);
                muteLocalAudioStream(true);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                view.setOpened(false);
                muteLocalAudioStream(false);
            }
        });
    }

    private void initializeEngine() {
        try {
            // Any creation failure is logged and rethrown as a RuntimeException, which aborts
            // initLayout; the event handler field comes from the base class.
            mRtcEngine = RtcEngine.create(getBaseContext(), bean.agoraConfig.appId, mRtcEventHandler);
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    @SuppressLint("NewApi")
    private void setupLocalVideo() {
        // Room type "4" joins as audience and gets no local tile. Type "3" skips enableVideo and
        // the local canvas and shows only the placeholder; every other type enables video and
        // renders the camera.
        if (!StringUtils.equals(bean.roomInfo.roomType, "4")) {
            // Enable the video module.
            if (!StringUtils.equals(bean.roomInfo.roomType, "3"))
                mRtcEngine.enableVideo();

            // Create a SurfaceView object.
            SurfaceView mLocalView = RtcEngine.CreateRendererView(this);

            // Draws this surface above other SurfaceViews in the window, such as the remote video
            // tiles.
            mLocalView.setZOrderMediaOverlay(true);

            FigureView figureView = new FigureView(this);
            figureView.addVideoView(mLocalView);
            // Tagged with the user id string, the same key that muteLocalVideoStream and
            // muteLocalAudioStream use to find this tile.
            figureView.setTag(bean.userIdForNumber);

            figureView.showDefaultFigure(false);
            if (StringUtils.equals(bean.roomInfo.roomType, "3")) {
                figureView.showDefaultFigure(true);
            }

            if (StringUtils.equals("video", showState)) {
                ((ClassLayoutView) mViewGroupLayout).addNewView(figureView);
            } else {
                ((WebClassView) mViewGroupLayout).addNewView(figureView);

                // In web mode, when isVIP is anything but "0", the local tile shows the
                // placeholder instead of the camera.
                if (!StringUtils.equals(bean.roomInfo.isVIP, "0"))
                    figureView.showDefaultFigure(true);
            }

            // Set the local video view.
            if (!StringUtils.equals(bean.roomInfo.roomType, "3")) {
                // parseInt throws NumberFormatException if userIdForNumber is not a decimal
                // integer; joinChannel parses the same value earlier.
                VideoCanvas localVideoCanvas = new VideoCanvas(mLocalView, VideoCanvas.RENDER_MODE_HIDDEN, Integer.parseInt(bean.userIdForNumber));
                mRtcEngine.setupLocalVideo(localVideoCanvas);
            }

        }
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        // Looks up the tile by uid string and, if none exists, adds a placeholder tile. The video
        // surface is bound later in onRemoteVideoStateChanged, which reuses this tile; a repeated
        // join for the same uid adds nothing.
        FigureView figureView = null;
        if (StringUtils.equals("video", showState)) {
            figureView = (FigureView) ((ClassLayoutView) mViewGroupLayout).getView(uid + "");
        } else {
            figureView = (FigureView) ((WebClassView) mViewGroupLayout).getView(uid + "");
        }
        if (figureView == null) {
            // Create a SurfaceView object.
            SurfaceView mRemoteView = RtcEngine.CreateRendererView(this);

            figureView = new FigureView(this);
            figureView.addVideoView(mRemoteView);
            figureView.setTag(uid+"");

            figureView.showDefaultFigure(true);
            if (StringUtils.equals("video", showState)) {
                ((ClassLayoutView) mViewGroupLayout).addNewView(figureView);
            } else {
                ((WebClassView) mViewGroupLayout).addNewView(figureView);
            }
        }

    }

    @Override
    public void onUserOffline(int uid) {
        // Picks the container with instanceof rather than showState.
        if (mViewGroupLayout instanceof ClassLayoutView) {
            ((ClassLayoutView) mViewGroupLayout).removeView(uid + "");
        } else {
            ((WebClassView) mViewGroupLayout).removeView(uid + "");
        }
    }

    @Override
    public void onConnectionStateChanged(int state, int reason) {
        super.onConnectionStateChanged(state, reason);
        // The pair state 5, reason 3 closes the join screen and shows a room-closed toast; every
        // other change only goes to the base class.
        if (state == 5 && reason == 3) {
            AppModel.finishActivities(JoinRoomActivity.class);
            Toaster.showNative("教室已关闭");
        }
    }

    @Override
    public void onRemoteVideoStateChanged(int uid, int reason) {
        super.onRemoteVideoStateChanged(uid, reason);

        // Reason 7 is handled as the user leaving: the tile is removed and no canvas is set.
        if (reason == 7) {
            onUserOffline(uid);
            return;
        }

        FigureView figureView = null;
        if (StringUtils.equals("video", showState)) {
            figureView = (FigureView) ((ClassLayoutView) mViewGroupLayout).getView(uid + "");
        } else {
            figureView = (FigureView) ((WebClassView) mViewGroupLayout).getView(uid + "");
        }
        // A missing tile is built here with its video showing; in web mode a non-"0" isVIP
        // switches it to the placeholder.
        if (figureView == null) {
            // Create a SurfaceView object.
            SurfaceView mRemoteView = RtcEngine.CreateRendererView(this);

            figureView = new FigureView(this);
            figureView.addVideoView(mRemoteView);
            figureView.setTag(uid+"");

            figureView.showDefaultFigure(false);
            if (StringUtils.equals("video", showState)) {
                ((ClassLayoutView) mViewGroupLayout).addNewView(figureView);
            } else {
                ((WebClassView) mViewGroupLayout).addNewView(figureView);
                if (!StringUtils.equals(bean.roomInfo.isVIP, "0"))
                    figureView.showDefaultFigure(true);
            }
        }
        // Set the remote video view.
        mRtcEngine.setupRemoteVideo(new VideoCanvas(figureView.getVideoView(), VideoCanvas.RENDER_MODE_HIDDEN, uid));

        if (figureView != null) {
            // Reasons 5 and 8 show the placeholder and every other reason that reaches here shows
            // the video. For example, reason 5 for uid 42 keeps tile "42" but covers its video.
            if (reason == 5 || reason == 7 || reason == 8) {
                figureView.showDefaultFigure(true);
            } else {
                figureView.showDefaultFigure(false);
            }
        }
    }

    @Override
    public void onRemoteAudioStateChanged(int uid, int reason) {
        super.onRemoteAudioStateChanged(uid, reason);
        // Reason 7 removes the tile, as in onRemoteVideoStateChanged.
        if (reason == 7) {
            onUserOffline(uid);
            return;
        }
        FigureView figureView = null;
        if (StringUtils.equals("video", showState)) {
            figureView = (FigureView) ((ClassLayoutView) mViewGroupLayout).getView(uid + "");
        } else {
            figureView = (FigureView) ((WebClassView) mViewGroupLayout).getView(uid + "");
        }
        if (figureView == null) {
            // Only room types "3" and "4" create a tile from an audio event; in other types an
            // unknown uid's audio change is ignored until a join or video event creates the tile.
            if (StringUtils.equals(bean.roomInfo.roomType, "3") || StringUtils.equals(bean.roomInfo.roomType, "4")) {
                // Create a SurfaceView object.
                SurfaceView mRemoteView = RtcEngine.CreateRendererView(this);

                figureView = new FigureView(this);
                figureView.addVideoView(mRemoteView);
                figureView.setTag(uid+"");

                figureView.showDefaultFigure(true);
                if (StringUtils.equals("video", showState)) {
                    ((ClassLayoutView) mViewGroupLayout).addNewView(figureView);
                } else {
                    ((WebClassView) mViewGroupLayout).addNewView(figureView);
                }
            }
        }
        if (figureView != null) {
            // Reason 5 shows the mute icon, and any other reason reaching here clears it.
            if (reason == 5 || reason == 7) {
                figureView.showMute(true);
            } else {
                figureView.showMute(false);
            }
        }
    }

    /**
     * The channel name is the room number, matching the socket room joined in initSocket. Room
     * type "4" joins as audience and every other type as broadcaster. The encoder is fixed at
     * 240x180.
     */
    private void joinChannel() {
        // Set the client role as a host or as an audience.
        mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
        // The uid is the parsed userIdForNumber, the same value used for the local canvas and the
        // tile tag, so callbacks keyed by uid match the tiles.
        mRtcEngine.joinChannel(bean.agoraToken, bean.roomInfo.roomNumber, "", Integer.parseInt(bean.userIdForNumber));

        if (StringUtils.equals("4", bean.roomInfo.roomType))
            mRtcEngine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE);
        else
            mRtcEngine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);

        VideoEncoderConfiguration configuration = new VideoEncoderConfiguration();
        configuration.dimensions = VideoEncoderConfiguration.VD_240x180;
        mRtcEngine.setVideoEncoderConfiguration(configuration);
    }

    public void onSwitchCameraClicked() {
        // Flips between the device cameras; called from either position of the direction switch.
        mRtcEngine.switchCamera();
    }


    /**
     * Does nothing when the mode is unchanged. The first call picks a container from scratch, and
     * later calls move the current tile list from one container to the other. Any mode other than
     * "video" uses the web container, but only "wb" and "ppt" load a page, built from the room
     * number and the logged-in user id.
     */
    private void showLayout(String state) {
        if (!StringUtils.equals(state, showState)) {
            // First call: there are no tiles to move, so it only shows the chosen container.
            if (StringUtils.isEmpty(showState)) {
                if (StringUtils.equals(state, "video")) {
                    mWebGroup.setVisibility(View.GONE);
                    mGroup.setVisibility(View.VISIBLE);
                    mViewGroupLayout = mGroup;
                } else {
                    mWebGroup.setVisibility(View.VISIBLE);
                    mGroup.setVisibility(View.GONE);
                    mViewGroupLayout = mWebGroup;
                    if (StringUtils.equals("wb", state))
                        showWeb("https://www.classroom.example/wb/" + bean.roomInfo.roomNumber +
                                "/" + userService.getUserInfo().userId);
                    else if (StringUtils.equals("ppt", state))
                        showWeb("https://www.classroom.example/ppt/" + bean.roomInfo.roomNumber +
                                "/" + userService.getUserInfo().userId);
                }
                showState = state;
            } else {
                // Leaving video mode: tiles are taken from the grid, cleared from it and handed to
                // the web container before the page loads.
                if (StringUtils.equals(showState, "video")) {
                    List<View> list = mGroup.getShowList();
                    mGroup.clearView();
                    mGroup.setVisibility(View.GONE);
                    mWebGroup.setVisibility(View.VISIBLE);
                    mWebGroup.setShowList(list);
                    mViewGroupLayout = mWebGroup;
                    if (StringUtils.equals("wb", state))
                        showWeb("https://www.classroom.example/wb/" + bean.roomInfo.roomNumber +
                                "/" + userService.getUserInfo().userId);
                    else if (StringUtils.equals("ppt", state))
                        showWeb("https://www.classroom.example/ppt/" + bean.roomInfo.roomNumber +
                                "/" + userService.getUserInfo().userId);
                } else if (StringUtils.equals("video", state)) {
                    // Back to video: the reverse move; the web view is left as it is, hidden along
                    // with its container.
                    List<View> list = mWebGroup.getShowList();
                    mWebGroup.clearView();
                    mWebGroup.setVisibility(View.GONE);
                    mGroup.setVisibility(View.VISIBLE);
                    mGroup.setShowList(list);
                    mViewGroupLayout = mGroup;
                } else if (StringUtils.equals("wb", state) && agentWeb != null) {
                    showWeb("https://www.classroom.example/wb/" + bean.roomInfo.roomNumber +
                            "/" + userService.getUserInfo().userId);
                } else if (StringUtils.equals("ppt", state) && agentWeb != null) {
                    showWeb("https://www.classroom.example/ppt/" + bean.roomInfo.roomNumber +
                            "/" + userService.getUserInfo().userId);
                }
                showState = state;
            }
        }
    }

    @SuppressLint("NewApi")
    private void showWeb(String url) {
        // Skips a repeat of the page that last finished. webUrl records the latest request, so the
        // error handlers retry the right page.
        if (!StringUtils.equals(url, showUrl)) {
            webUrl = url;
            if (agentWeb == null) {
                // First load: the disk cache is cleared, then the AgentWeb is attached full size
                // into the web container's holder and starts loading url.
                AgentWebConfig.clearDiskCache(this);
                agentWeb = AgentWeb.with(this)
                        .setAgentWebParent(mWebGroup.getWebView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                        .useDefaultIndicator()
                        .setWebViewClient(new WebViewClient() {
                            @Override
                            public void onPageFinished(WebView view, String url) {
                                super.onPageFinished(view, url);
                                showUrl = url;
                            }

                            @Override
                            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                                super.onReceivedError(view, request, error);
                                Log.e("showWeb = error", "onReceivedError");
                                // Only the page itself, not one of its resources, and only once.
                                if (!request.isForMainFrame() || StringUtils.equals(webUrl, retryUrl))
                                    return;
                                // Marking the page before rebuilding stops a loop: if page A
                                // fails, retryUrl becomes A and a fresh web view loads A; a second
                                // failure of A finds webUrl equal to retryUrl and stops.
                                retryUrl = webUrl;
                                if (agentWeb != null) {
                                    agentWeb.clearWebCache();
                                    agentWeb.getWebLifeCycle().onDestroy();
                                }
                                // Clearing agentWeb makes the recursive showWeb take the creation
                                // branch.
                                agentWeb = null;
                                showWeb(webUrl);
                            }

                            @Override
                            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                                super.onReceivedSslError(view, handler, error);
                                Log.e("showWeb = error", "onReceivedSslError");
                                // SSL errors follow the same one-rebuild rule for any request, not
                                // only the main frame.
                                if (StringUtils.equals(webUrl, retryUrl))
                                    return;
                                retryUrl = webUrl;
                                if (agentWeb != null) {
                                    agentWeb.clearWebCache();
                                    agentWeb.getWebLifeCycle().onDestroy();
                                }
                                agentWeb = null;
                                showWeb(webUrl);
                            }
                        })  //传入WebViewClient
                        .createAgentWeb()
                        .ready()
                        .go(url);
                Log.e("showWeb = null", url);
                // File access is turned off on the new web view after creation; later loads in the
                // else branch reuse this view and its settings.
                agentWeb.getWebCreator().getWebView().getSettings().setAllowFileAccess(false);
                agentWeb.getWebCreator().getWebView().getSettings().setAllowFileAccessFromFileURLs(false);
                agentWeb.getWebCreator().getWebView().getSettings().setAllowUniversalAccessFromFileURLs(false);

            } else {
                // Later pages load in the same web view.
                agentWeb.getWebCreator().getWebView().loadUrl(url);
                Log.e("showWeb =  kll", url);
            }
        }
    }

    private void switchState(String json) {
        try {
            // Each element should carry an object under "nameValuePairs" with non-empty showState
            // and userId; userId is only checked, not used. A missing nameValuePairs makes
            // getJSONObject throw, which is caught and skips the remaining elements.
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                if (jsonObject != null) {
                    JSONObject nameValuePairs = jsonObject.getJSONObject("nameValuePairs");
                    Log.e("state", nameValuePairs.toString());
                    Log.e("state", nameValuePairs.has("showState") + "" + nameValuePairs.has("userId"));
                    if (nameValuePairs != null && nameValuePairs.has("showState") && nameValuePairs.has("userId")) {
                        final String showState = nameValuePairs.getString("showState");
                        final String userId = nameValuePairs.getString("userId");
                        if (!StringUtils.isEmpty(showState) && !StringUtils.isEmpty(userId)) {
                            // showLayout changes views, so it is posted to the UI thread; the
                            // local showState shadows the field.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showLayout(showState);
                                }
                            });
                        }
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void muteLocalVideoStream(boolean state) {

        // true mutes the stream and shows the placeholder on the local tile, and false unmutes it
        // and shows the camera; the tile is found by the user id tag set in setupLocalVideo.
        if (mRtcEngine != null) {
            mRtcEngine.muteLocalVideoStream(state);
            if (mViewGroupLayout != null) {
                FigureView figureView = null;
                if (mViewGroupLayout instanceof ClassLayoutView) {
                    figureView = (FigureView) ((ClassLayoutView) mViewGroupLayout).getView(bean.userIdForNumber);
                } else {
                    figureView = (FigureView) ((WebClassView) mViewGroupLayout).getView(bean.userIdForNumber);
                }
                if (figureView != null)
                    figureView.showDefaultFigure(state);
            }
        }
    }

    private void muteLocalAudioStream(boolean state) {
        // state means "microphone on", so the engine gets its negation, and the mute icon shows
        // when state is false.
        mRtcEngine.muteLocalAudioStream(!state);

        FigureView figureView = null;
        if (StringUtils.equals("video", showState)) {
            figureView = (FigureView) ((ClassLayoutView) mViewGroupLayout).getView(bean.userIdForNumber);
        } else {
            figureView = (FigureView) ((WebClassView) mViewGroupLayout).getView(bean.userIdForNumber);
        }

        if (figureView != null)
            figureView.showMute(!state);
    }

    /**
     * Hiding the camera and direction switches also mutes local video; showing them leaves the
     * stream as it is.
     */
    private void showSwitch(boolean state) {
        mCamera.setVisibility(state ? View.VISIBLE : View.GONE);
        mDirection.setVisibility(state ? View.VISIBLE : View.GONE);
        if (!state) {
            muteLocalVideoStream(true);
        }
    }

    @Override
    protected void onDestroy() {
        // The room listener comes off and the web view is torn down first. leaveChannel must come
        // before RtcEngine.destroy, while the engine still exists.
        socketService.getSocket().off("customRoomEvent", roomListener);
        if (agentWeb != null) {
            agentWeb.clearWebCache();
            agentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
        leaveChannel();
        // The static destroy releases the engine created in initializeEngine; mRtcEngine itself is
        // not cleared.
        RtcEngine.destroy();
    }

    private void leaveChannel() {
        if (mRtcEngine != null)
            mRtcEngine.leaveChannel();
    }
}
