/*
 * Runs a live classroom screen. It joins the room on a shared socket and on an Agora RTC channel,
 * then shows either a video grid or a web page (whiteboard or slides) next to participant tiles.
 * Each tile is a FigureView tagged with its user number string and sits in whichever container is
 * current, ClassLayoutView or WebClassView; the RTC callbacks find tiles by that tag. Toolbar
 * clicks ask the presenter to change the room's show state, and only on success is the new state
 * sent out on the socket and applied through showLayout. showState, mViewGroupLayout and agentWeb
 * are the shared state that decides which container and web view the other methods touch.
 */
package com.renlenix.imclass.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.http.SslError;
import android.os.CountDownTimer;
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
import android.widget.ImageView;
import android.widget.RelativeLayout;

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
import com.shuhao.webchromeclient.FileChooserWebChromeClient;
import com.renlenix.imclass.R;
import com.renlenix.imclass.base.BaseRoomClassActivity;
import com.renlenix.imclass.di.component.DaggerActivityComponent;
import com.renlenix.imclass.di.contract.IMyClassContract;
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
import org.json.JSONException;
import org.json.JSONObject;

/**
 * AndroidAnnotations binds the views, the extra and the click handler in a generated subclass, and
 * initComponent fills the injected fields.
 */
@EActivity(R.layout.activity_my_class_room)
public class MyClassRoomActivity extends BaseRoomClassActivity implements IMyClassContract.IView {
    @ViewById(R.id.img_video_call)
    ImageView mVideoCall;
    @ViewById(R.id.img_whiteboard)
    ImageView mWhiteboard;
    @ViewById(R.id.img_attachment)
    ImageView mAttachment;
    @ViewById(R.id.rl_camera)
    RelativeLayout mRlCamera;
    @ViewById(R.id.sv_camera)
    SwitchView mCamera;
    @ViewById(R.id.sv_direction)
    SwitchView mDirection;
    @ViewById(R.id.sv_microphone)
    SwitchView mMicrophone;
    @ViewById(R.id.clv_group)
    ClassLayoutView mGroup;
    @ViewById(R.id.clv_web_group)
    WebClassView mWebGroup;
    @ViewById(R.id.dl_room_layout)
    DrawerLayout mRoomLayout;
    @Inject
    IMyClassContract.IPresenter presenter;
    /**
     * Room data from the launching intent. Nearly every method reads it: roomInfo (roomNumber,
     * roomType, isVIP, showState, createUser), userIdForNumber, agoraToken and agoraConfig.appId.
     */
    @Extra
    RoomBean bean;
    @Inject
    UserService userService;
    @Inject
    SocketService socketService;
    /**
     * The container that holds the participant tiles now, either mGroup or mWebGroup. It stays
     * null until the first showLayout, so tile code must not run before that call.
     */
    private FrameLayout mViewGroupLayout;
    /**
     * Current mode: "video", "wb" or "ppt". An empty value means no layout has been chosen yet,
     * and showLayout treats that as first-time setup.
     */
    private String showState = "";
    /**
     * URL of the last page that finished loading; showWeb ignores a request for the same URL.
     */
    private String showUrl = "";
    // The page last asked for, and the page whose failed load has already rebuilt the web view.
    private String webUrl = "", retryUrl = "";
    /**
     * Kept so that onDestroy can remove exactly this listener from the shared socket.
     */
    private Emitter.Listener roomListener;
    /**
     * Created lazily by the first showWeb. It is null before that, and again for a moment while
     * the error handlers rebuild it.
     */
    public AgentWeb agentWeb=null;
    private RtcEngine mRtcEngine;
    /**
     * Kept so that onActivityResult can hand the picked file back to the page that asked for it.
     */
    public FileChooserWebChromeClient fileChooserWebChromeClient=null;
    /**
     * Last choice on the camera switch. showLayout applies it again whenever the layout returns to
     * video.
     */
    private boolean openCamera = true;

    /**
     * Builds the Dagger component with a module bound to this view; presenter, userService and
     * socketService stay null until this runs.
     */
    @Override
    protected void initComponent() {
        super.initComponent();
        DaggerActivityComponent
                .builder()
                .appComponent(getAppComponent())
                .gourdModule(new GourdModule().MyClassView(this))
                .build()
                .inject(this);
    }

    /**
     * The order matters. The engine must exist before joinChannel, and showLayout must set
     * mViewGroupLayout before setupLocalVideo casts it and adds the local tile.
     */
    @Override
    protected void initLayout() {
        super.initLayout();
        initSocket();
        initView();
        initializeEngine();
        joinChannel();
        // The room's stored show state picks the first layout. Any value other than "video" opens
        // the web container.
        showLayout(bean.roomInfo.showState);
        setupLocalVideo();
    }

    @Override
    protected void initData() {
    }

    /**
     * The back key is swallowed, so the screen is left only through the quit dialog or when the
     * class is closed.
     */
    @Override
    public void onBackPressed() {
    }

    //设置沉浸式
    @Override
    public void SetBar() {
        // Hides the status bar. The quit dialog's cancel calls this again to hide the bar after
        // the dialog.
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                .init();
    }

    //被遮住又执行
    @Override
    protected void onResume() {
        // The web view exists only after a web mode has been shown, so its lifecycle is forwarded
        // only then.
        if(agentWeb!=null) {
            agentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    //图片点击事件
    @Click({R.id.img_video_call, R.id.img_whiteboard, R.id.img_attachment, R.id.img_invite_members, R.id.img_setting, R.id.img_quit})
    public void onViewClick(View view) {
        RepeatClickUtils.RepeatClick(view);
        // Toolbar clicks are ignored while the settings drawer is open.
        if (!mRoomLayout.isDrawerOpen(Gravity.RIGHT)) {
            switch (view.getId()) {
                case R.id.img_invite_members://邀请成员
                    InviteMembersActivity_
                            .intent(this)
                            .classNumber(bean.roomInfo.roomNumber)
                            .start();
                    break;
                case R.id.img_setting://右边的设置
                    if (!mRoomLayout.isDrawerOpen(Gravity.RIGHT)) {
                        mRoomLayout.openDrawer(Gravity.RIGHT);
                    }
                    break;
                case R.id.img_video_call://视频
                    // The mode buttons do not switch the layout themselves. They ask the presenter
                    // to update the room, and the layout changes in
                    // onUpdateRoomInfoByRoomNumberSuccess.
                    presenter.updateRoomInfoByRoomNumber(bean.roomInfo.roomNumber, "video", "1", "off", null);
                    break;
                case R.id.img_whiteboard://白板
                    presenter.updateRoomInfoByRoomNumber(bean.roomInfo.roomNumber, "wb", "1", "off", null);

                    break;
                case R.id.img_attachment://文件上传
                    presenter.updateRoomInfoByRoomNumber(bean.roomInfo.roomNumber, "ppt", "1", "off", null);
                    break;
                case R.id.img_quit:
                    new ExitDialog(this).builder().setCancelable(false)
                            .setEvent(new ExitDialog.SelectorListener() {
                                @Override
                                public void determine() {
                                    AppModel.finishActivities(JoinRoomActivity.class);
                                }

                                @Override
                                public void cancel() {
                                    // Cancelling only closes the dialog and hides the status bar
                                    // again.
                                    SetBar();
                                }
                            }).show();
                    break;
                default:
                    break;
            }
        }
    }

    private void initSocket() {
        // This joins the room on the shared socket as this user. Incoming customRoomEvent messages
        // are only logged here, until onDestroy takes the listener off.
        socketService.getSocket().emit("joinRoom", bean.roomInfo.roomNumber, bean.userIdForNumber)
                .on("customRoomEvent", roomListener = new Emitter.Listener() {
                    @Override
                    public void call(Object... args) {
                        Log.e("customRoomEvent", new Gson().toJson(args));
                    }
                });

    }

    /**
     * Room type "3" has no video: the video-call button and the camera panel are hidden. Each
     * switch listener sets its own opened state before acting.
     */
    private void initView() {
        if (bean.roomInfo.roomType.equals("3")) {
            mVideoCall.setVisibility(View.GONE);
            mRlCamera.setVisibility(View.GONE);
        }
        //保证视频流开关
        mCamera.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                view.setOpened(true);
                // Recording the choice lets a later return to video mode apply it again.
                openCamera = true;
                muteLocalVideoStream(false);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                view.setOpened(false);
                openCamera = false;
                muteLocalVideoStream(true);
            }
        });
        //切换开关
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
        //麦克风开关
        mMicrophone.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                view.setOpened(true);
                // Here true means "microphone on": muteLocalAudioStream inverts it, so the engine
                // is unmuted and the mute badge is hidden.
                muteLocalAudioStream(true);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                view.setOpened(false);
                muteLocalAudioStream(false);
            }
        });
    }

    //设置SDK
    private void initializeEngine() {
        // A failure is rethrown so the screen stops here instead of going on with a null
        // mRtcEngine, which joinChannel and the audio switch use without a check.
        try {
            mRtcEngine = RtcEngine.create(getBaseContext(), bean.agoraConfig.appId, mRtcEventHandler);
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    //显示本地视频
    @SuppressLint("NewApi")
    private void setupLocalVideo() {

        // Room type "4" joins as audience in joinChannel and gets no local tile. Type "3" gets a
        // tile showing the default figure, but video is not enabled and no local canvas is
        // attached.
        if (!StringUtils.equals(bean.roomInfo.roomType, "4")) {
            if (!StringUtils.equals(bean.roomInfo.roomType, "3")) {
                mRtcEngine.enableVideo();
            }
            SurfaceView mLocalView = RtcEngine.CreateRendererView(this);
            mLocalView.setZOrderMediaOverlay(true);
            FigureView figureView = new FigureView(this);
            figureView.addVideoView(mLocalView);
            figureView.setTag(bean.userIdForNumber);
            figureView.showDefaultFigure(false);
            if (StringUtils.equals(bean.roomInfo.roomType, "3")) {
                figureView.showDefaultFigure(true);
            }
            if (StringUtils.equals("video", showState)) {
                ((ClassLayoutView) mViewGroupLayout).addNewView(figureView);
            } else {
                ((WebClassView) mViewGroupLayout).addNewView(figureView);
                // In the web layout, an isVIP value other than "0" covers the local tile with the
                // default figure.
                if (!StringUtils.equals(bean.roomInfo.isVIP, "0")) {
                    figureView.showDefaultFigure(true);
                }
            }
            if (!StringUtils.equals(bean.roomInfo.roomType, "3")) {
                // userIdForNumber must parse as an int; it is the same uid that joinChannel joins
                // with, so the canvas binds to this user. A non-numeric value throws
                // NumberFormatException.
                VideoCanvas localVideoCanvas = new VideoCanvas(mLocalView, VideoCanvas.RENDER_MODE_HIDDEN, Integer.parseInt(bean.userIdForNumber));
                mRtcEngine.setupLocalVideo(localVideoCanvas);
            }
        }

    }

    //用户离开
    @Override
    public void onUserOffline(int uid) {
        // The container is picked by its real type, not by showState, so removal works whichever
        // layout is active.
        if (mViewGroupLayout instanceof ClassLayoutView) {
            ((ClassLayoutView) mViewGroupLayout).removeView(uid + "");
        } else {
            ((WebClassView) mViewGroupLayout).removeView(uid + "");
        }
    }

    //SDK连接状态
    @Override
    public void onConnectionStateChanged(int state, int reason) {
        super.onConnectionStateChanged(state, reason);
        // For this one state and reason pair, the class counts as closed: the room screens are
        // finished and a "classroom closed" toast is shown.
        if (state == 5 && reason == 3) {
            AppModel.finishActivities(JoinRoomActivity.class);
            Toaster.showNative("教室已关闭");
        }
    }

    //有用户加入
    @Override
    public void onUserJoined(int uid, int elapsed) {
        super.onUserJoined(uid, elapsed);
        // Adds a placeholder tile with the default figure only if none exists. No remote canvas is
        // attached yet; that happens in onRemoteVideoStateChanged.
        FigureView figure=null;
        if (StringUtils.equals("video", showState)) {
            figure = (FigureView) ((ClassLayoutView) mViewGroupLayout).getView(uid + "");
        } else {
            figure = (FigureView) ((WebClassView) mViewGroupLayout).getView(uid + "");
        }

        if (figure == null) {
            SurfaceView mRemoteView = RtcEngine.CreateRendererView(this);
            FigureView figureView = new FigureView(this);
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

    //远程视频流是否开启
    @Override
    public void onRemoteVideoStateChanged(int uid, int reason) {
        super.onRemoteVideoStateChanged(uid, reason);
        // Reason 7 is handled like the user leaving, and their tile is removed.
        if (reason == 7) {
            onUserOffline(uid);
        } else {
            FigureView figure = null;
            if (StringUtils.equals("video", showState)) {
                figure = (FigureView) ((ClassLayoutView) mViewGroupLayout).getView(uid + "");
            } else {
                figure = (FigureView) ((WebClassView) mViewGroupLayout).getView(uid + "");
            }
            // Video can arrive before the join callback, so a missing tile is created here with
            // the video showing.
            if (figure == null) {
                SurfaceView mRemoteView = RtcEngine.CreateRendererView(this);
                FigureView figureView = new FigureView(this);
                figureView.addVideoView(mRemoteView);
                figureView.setTag(uid+"");
                figureView.showDefaultFigure(false);
                if (StringUtils.equals("video", showState)) {
                    ((ClassLayoutView) mViewGroupLayout).addNewView(figureView);
                } else {
                    ((WebClassView) mViewGroupLayout).addNewView(figureView);
                    if (!StringUtils.equals(bean.roomInfo.isVIP, "0")) {
                        figureView.showDefaultFigure(true);
                    }
                }
                figure = figureView;
            }
            // figure is never null here, because a missing tile was created just above.
            mRtcEngine.setupRemoteVideo(new VideoCanvas(figure.getVideoView(), VideoCanvas.RENDER_MODE_HIDDEN, uid));
            if (null != figure) {
                // Reasons 8 and 5 cover the video with the default figure; any other reason shows
                // the stream.
                switch (reason) {
                    case 8:
                    case 5:
                    case 7:
                        figure.showDefaultFigure(true);
                        break;
                    default:
                        figure.showDefaultFigure(false);
                        break;
                }
            }
        }
    }

    //远程音频流
    @Override
    public void onRemoteAudioStateChanged(int uid, int reason) {
        super.onRemoteAudioStateChanged(uid, reason);
        if (reason == 7) {
            onUserOffline(uid);
        } else {
            FigureView figure = null;
            if (StringUtils.equals("video", showState)) {
                figure = (FigureView) ((ClassLayoutView) mViewGroupLayout).getView(uid + "");
            } else {
                figure = (FigureView) ((WebClassView) mViewGroupLayout).getView(uid + "");
            }
            if (figure == null) {
                // Only audio-only room types "3" and "4" create a tile from an audio callback. In
                // other rooms, audio for an unknown uid changes nothing.
                if (StringUtils.equals(bean.roomInfo.roomType, "3") || StringUtils.equals(bean.roomInfo.roomType, "4")) {
                    SurfaceView mRemoteView = RtcEngine.CreateRendererView(this);
                    FigureView figureView = new FigureView(this);
                    figureView.addVideoView(mRemoteView);
                    figureView.setTag(uid+"");
                    figureView.showDefaultFigure(true);
                    if (StringUtils.equals("video", showState)) {
                        ((ClassLayoutView) mViewGroupLayout).addNewView(figureView);
                    } else {
                        ((WebClassView) mViewGroupLayout).addNewView(figureView);
                    }
                    figure = figureView;
                }
            }
            if (null != figure) {
                switch (reason) {
                    // Reason 5 shows the mute badge on the tile; other reasons clear it.
                    case 5:
                    case 7:
                        //音频关闭
                        figure.showMute(true);
                        break;
                    default:
                        figure.showMute(false);
                        break;
                }
            }
        }
    }


    //加入频道
    private void joinChannel() {
        // Live-broadcasting profile. Room type "4" joins as audience and cannot publish; every
        // other type joins as broadcaster. The uid comes from the same parse as the local canvas.
        mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
        mRtcEngine.joinChannel(bean.agoraToken, bean.roomInfo.roomNumber, "", Integer.parseInt(bean.userIdForNumber));
        if (StringUtils.equals("4", bean.roomInfo.roomType)) {
            mRtcEngine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE);
        } else {
            mRtcEngine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
        }

        // 设置视频编码分辨率为 240 × 180
        VideoEncoderConfiguration configuration = new VideoEncoderConfiguration();
        configuration.dimensions = VideoEncoderConfiguration.VD_240x180;
        mRtcEngine.setVideoEncoderConfiguration(configuration);
    }


    //切换前后摄像头
    public void onSwitchCameraClicked() {
        // Flips between front and rear camera, whatever state the direction switch shows.
        mRtcEngine.switchCamera();
    }

    /*******************************显示出来******************************************************/
    //显示内容
    private void showLayout(String state) {
        // Does nothing if the state is unchanged. Example: the first call with "wb" lights the
        // whiteboard icon, shows mWebGroup, sets it as the container and loads the whiteboard
        // page. A later "video" moves the tiles into mGroup and applies the camera choice again.
        if (!StringUtils.equals(state, this.showState)) {
            mVideoCall.setImageResource(R.mipmap.video_call_off_icon);
            mWhiteboard.setImageResource(R.mipmap.icon_whiteboard_off);
            mAttachment.setImageResource(R.mipmap.attachment_off_icon);
            if (state.equals("video")) {
                mVideoCall.setImageResource(R.mipmap.video_call_on_icon);
            } else if (state.equals("wb")) {
                mWhiteboard.setImageResource(R.mipmap.icon_whiteboard_on);
            } else if (state.equals("ppt")) {
                mAttachment.setImageResource(R.mipmap.attachment_on_icon);
            }

            // First call: no tiles exist yet, so only visibility and the container are set.
            if (StringUtils.isEmpty(this.showState)) {
                if (StringUtils.equals(state, "video")) {
                    showSwitch(true);
                    if (openCamera) {
                        // On this first call mViewGroupLayout is still null, so only the engine
                        // stream is muted or unmuted; no tile exists yet.
                        muteLocalVideoStream(false);
                    } else {
                        muteLocalVideoStream(true);
                    }
                    mWebGroup.setVisibility(View.GONE);
                    mGroup.setVisibility(View.VISIBLE);
                    mViewGroupLayout = mGroup;
                } else  {
                    mWebGroup.setVisibility(View.VISIBLE);
                    mGroup.setVisibility(View.GONE);
                    mViewGroupLayout = mWebGroup;
                    if (StringUtils.equals("wb", state)) {
                        showWeb("https://classroom.example/wb/" + bean.roomInfo.roomNumber + "/" + userService.getUserInfo().userId);
                    }else if(StringUtils.equals("ppt", state)){
                        showWeb("https://classroom.example/ppt/"+bean.roomInfo.roomNumber+"/"+userService.getUserInfo().userId);
                    }
                }
                this.showState = state;
            } else {
                // Leaving video mode: the tile list is taken from mGroup and handed to mWebGroup,
                // so existing FigureViews keep their tags and video views.
                if (StringUtils.equals(this.showState, "video")) {
                    List<View> list = mGroup.getShowList();
                    mGroup.clearView();
                    mGroup.setVisibility(View.GONE);
                    mWebGroup.setVisibility(View.VISIBLE);
                    mWebGroup.setShowList(list);
                    mViewGroupLayout = mWebGroup;
                    if (StringUtils.equals("wb", state)) {
                        showWeb("https://classroom.example/wb/" + bean.roomInfo.roomNumber + "/" + userService.getUserInfo().userId);
                    }else if(StringUtils.equals("ppt", state)){
                        showWeb("https://classroom.example/ppt/"+bean.roomInfo.roomNumber+"/"+userService.getUserInfo().userId);
                    }
                } else {
                    if (StringUtils.equals("video", state)) {
                        // Back to video: the tiles move from the web container into the grid, the
                        // camera switches are shown, and the saved camera choice is applied.
                        List<View> list = mWebGroup.getShowList();
                        mWebGroup.clearView();
                        mWebGroup.setVisibility(View.GONE);
                        mGroup.setVisibility(View.VISIBLE);
                        mGroup.setShowList(list);
                        mViewGroupLayout = mGroup;
                        showSwitch(true);
                        if (openCamera) {
                            muteLocalVideoStream(false);
                        } else {
                            muteLocalVideoStream(true);
                        }
                    } else if (StringUtils.equals("wb", state)) {
                        // Moving between "wb" and "ppt" reuses the existing web view and only
                        // loads the other page.
                        if (null != agentWeb) {
                            showWeb("https://classroom.example/wb/" + bean.roomInfo.roomNumber+"/"+userService.getUserInfo().userId);
                        }
                    }else if(StringUtils.equals("ppt", state)){
                        if(null!=agentWeb) {
                            showWeb("https://classroom.example/ppt/"+bean.roomInfo.roomNumber+"/"+userService.getUserInfo().userId);
                        }
                    }
                }

                // Any state value is stored, even one not recognized above, so the same value
                // later is ignored.
                this.showState = state;
            }
        }
    }

    //显示web
    @SuppressLint("NewApi")
    private void showWeb(String url) {
        // A URL equal to the last finished page is skipped. webUrl is recorded first so the error
        // handlers know which page to reload.
        if (!StringUtils.equals(url, showUrl)) {
            webUrl = url;
            if (agentWeb == null) {
                // The disk cache is cleared only when a new AgentWeb is built, which includes the
                // rebuild after an error.
                AgentWebConfig.clearDiskCache(this);
                //设置可上传文件
                fileChooserWebChromeClient=FileChooserWebChromeClient.createBuild(new FileChooserWebChromeClient.ActivityCallBack() {
                    @Override
                    public void FileChooserBack(Intent intent) {
                        // Request code 10000 is the one onActivityResult checks to return the
                        // chosen file.
                        startActivityForResult(intent, 10000);
                    }
                });
                //跳转页面
                agentWeb = AgentWeb.with(this)
                        .setAgentWebParent(mWebGroup.getWebView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                        .useDefaultIndicator()
                        .setWebViewClient(new WebViewClient() {
                            @Override
                            public void onPageFinished(WebView view, String u) {
                                super.onPageFinished(view, u);
                                // showUrl changes only when a page finishes, so a page that never
                                // finishes can be asked for again.
                                showUrl = u;
                            }

                            @Override
                            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                                super.onReceivedError(view, request, error);
                                Log.e("showWeb = error", "onReceivedError");
                                // When the page itself fails, the whole AgentWeb is torn down and
                                // showWeb runs again for that page, once. showUrl has not changed
                                // yet, so the call builds a fresh AgentWeb with an empty disk cache.
                                if (!request.isForMainFrame() || StringUtils.equals(webUrl, retryUrl)) {
                                    return;
                                }
                                retryUrl = webUrl;
                                if (null != agentWeb) {
                                    agentWeb.clearWebCache();
                                    agentWeb.getWebLifeCycle().onDestroy();
                                }
                                agentWeb = null;
                                showWeb(webUrl);
                            }

                            @Override
                            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                                super.onReceivedSslError(view, handler, error);
                                Log.e("showWeb = error", "onReceivedSslError");
                                // SSL errors are handled like load errors: the web view is
                                // destroyed and rebuilt for the page asked for, once.
                                if (StringUtils.equals(webUrl, retryUrl)) {
                                    return;
                                }
                                retryUrl = webUrl;
                                if (null != agentWeb) {
                                    agentWeb.clearWebCache();
                                    agentWeb.getWebLifeCycle().onDestroy();
                                }
                                agentWeb = null;
                                showWeb(webUrl);
                            }
                        })
                        .createAgentWeb()
                        .ready()
                        .go(url);
                Log.e("showWeb = null", url);
                // The file-chooser chrome client is set on the created web view so that page
                // uploads open a picker. File access is allowed, but file URLs may not reach other
                // files or origins.
                agentWeb.getWebCreator().getWebView().setWebChromeClient(fileChooserWebChromeClient);
                agentWeb.getWebCreator().getWebView().getSettings().setAllowFileAccess(true);
                agentWeb.getWebCreator().getWebView().getSettings().setAllowFileAccessFromFileURLs(false);
                agentWeb.getWebCreator().getWebView().getSettings().setAllowUniversalAccessFromFileURLs(false);
            } else {
                // An existing web view just loads the new page. retryUrl is kept, so a page that
                // already had its one rebuild is not rebuilt again.
                agentWeb.getWebCreator().getWebView().loadUrl(url);
                Log.e("showWeb =  kll", url);
            }
        }
    }

    //隐藏当前用户的视频流,停止视频流
    private void muteLocalVideoStream(boolean state) {
        // true mutes the local video and covers the user's own tile with the default figure; false
        // does the reverse. Both null checks matter, because showLayout calls this before the
        // container is set and before setupLocalVideo adds the tile.
        if (mRtcEngine != null) {
            mRtcEngine.muteLocalVideoStream(state);
            if (mViewGroupLayout != null) {
                FigureView figure;
                if (mViewGroupLayout instanceof ClassLayoutView) {
                    figure = (FigureView) ((ClassLayoutView) mViewGroupLayout).getView(bean.userIdForNumber);
                } else {
                    figure = (FigureView) ((WebClassView) mViewGroupLayout).getView(bean.userIdForNumber);
                }
                if (figure != null) {
                    figure.showDefaultFigure(state);
                }
            }
        }
    }

    //停止语音
    private void muteLocalAudioStream(boolean state) {
        // true means microphone on, so the engine gets the negated value. The container is chosen
        // from showState and the engine is not null-checked, so this needs initLayout to have
        // finished.
        mRtcEngine.muteLocalAudioStream(!state);
        FigureView figure=null;
        if(StringUtils.equals("video",showState)){
            figure=(FigureView) ((ClassLayoutView) mViewGroupLayout).getView(bean.userIdForNumber);
        }else{
            figure=(FigureView) ((WebClassView) mViewGroupLayout).getView(bean.userIdForNumber);
        }
        if (figure != null) {
            figure.showMute(!state);
        }
    }

    //显示选项
    private void showSwitch(boolean isShow) {
        // Shows or hides the camera and direction switches. Hiding them also mutes the local
        // video.
        mCamera.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mDirection.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (!isShow) {
            muteLocalVideoStream(true);
        }
    }

    private void countdown(Long countdownTime) {
        CountDownTimer countDownTimer = new CountDownTimer(countdownTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                finish();
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the file chooser starts request 10000, so its client exists here; the result goes
        // to its upload callback.
        if (requestCode == 10000) {
            fileChooserWebChromeClient.getUploadMessage().onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    protected void onPause() {
        if(agentWeb!=null) {
            agentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Removes only this screen's room listener from the shared socket, then destroys the web
        // view. After the base teardown it leaves the channel and releases the engine.
        socketService.getSocket().off("customRoomEvent", roomListener);
        if(null!=agentWeb) {
            agentWeb.clearWebCache();
            agentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
        leaveChannel();
        RtcEngine.destroy();
    }

    private void leaveChannel() {
        // The engine is created in initLayout, so leaving is guarded in case that never ran.
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
        }
    }

    /**************************************更新数据*****************************************/
    @Override
    public void onUpdateRoomInfoByRoomNumberSuccess(String state) {
        // Sends the new show state to the room on customRoomEvent, with the room creator as userId
        // rather than the current user. It then applies the state here. A JSON error is only
        // printed, and the event is still sent.
        JSONObject obj = new JSONObject();
        try {
            obj.put("showState", state);
            obj.put("userId", bean.roomInfo.createUser);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("wwwwwwwwww",obj.toString());
        socketService.getSocket().emit("customRoomEvent", bean.roomInfo.roomNumber, obj);
        showLayout(state);
    }

    @Override
    public void onUpdateRoomInfoByRoomNumberFail() {

    }
}
