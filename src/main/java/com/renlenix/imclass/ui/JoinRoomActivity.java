/*
 * Home screen that gates joining or creating a classroom behind login and three runtime
 * permissions, and hosts a left drawer with the user's name, policy links and logout. Taps that
 * need a session send a signed-out user to the login screen instead. Permission answers arrive one
 * by one and are collected in the shared Permissions array. Only when all three have answered does
 * the screen either proceed or show the authorization dialog. Logout and join results come back
 * through the presenter callbacks, which can reset the session and close the drawer.
 */
package com.renlenix.imclass.ui;

import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.data.core.AppModel;
import com.data.http.base.ui.radius.RadiusTextView;
import com.data.http.base.ui.view.CircleImageView;
import com.data.http.base.util.StringUtils;
import com.data.http.base.util.Toaster;
import com.data.http.data.event.LogoutEvent;
import com.data.http.data.http.imclassbean.RoomBean;
import com.data.http.data.user.UserService;
import com.data.http.data.utils.rxbus.annotation.Subscribe;
import com.gyf.immersionbar.ImmersionBar;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.renlenix.imclass.R;
import com.renlenix.imclass.base.BaseActivity;
import com.renlenix.imclass.di.component.DaggerActivityComponent;
import com.renlenix.imclass.di.contract.IJoinRoomContract;
import com.renlenix.imclass.di.contract.ILogoutContract;
import com.renlenix.imclass.di.module.GourdModule;
import com.renlenix.imclass.dialog.AuthorizationDialog;
import com.renlenix.imclass.util.RepeatClickUtils;

import java.util.Arrays;

import javax.inject.Inject;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import rx.functions.Action1;

@EActivity(R.layout.activity_join_room)
public class JoinRoomActivity extends BaseActivity implements ILogoutContract.IView, IJoinRoomContract.IView {
    @ViewById(R.id.dl_join_layout)
    DrawerLayout mJoinLayout;
    @ViewById(R.id.rtv_create_room)
    RadiusTextView mCreateRoom;
    @ViewById(R.id.ed_input_class_number)
    EditText mClassNumber;
    @ViewById(R.id.menu_layout_left)
    RelativeLayout mLeftMenuLayout;
    @ViewById(R.id.tv_user_name)
    TextView mUserName;
    @ViewById(R.id.cimg_avatar)
    CircleImageView mAvatar;
    @Inject
    ILogoutContract.IPresenter logoutPresenter;
    @Inject
    IJoinRoomContract.IPresenter joinRoomPresenter;
    @Inject
    UserService userService;

    private AuthorizationDialog dialog;

    /**
     * Request types passed to applyPermission and captured by its callbacks, so the outcome knows
     * whether to open the class picker or join by number.
     */
    private int CREATE_CLASS = 1;
    private int JOIN_CLASS = 2;
    /**
     * One slot per requested permission, in request order audio, camera, storage, using the states
     * noted in applyPermission's callback; each new request clears all three first so answers from
     * an earlier round cannot count.
     */
    private int[] Permissions = new int[]{0, 0, 0};

    @Override
    protected void initComponent() {
        DaggerActivityComponent.builder()
                .appComponent(getAppComponent())
                .gourdModule(new GourdModule().LogoutView(this).JoinRoomView(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initLayout() {
        mCreateRoom.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the name each time the screen returns, so it reflects a login completed on the
        // login screen; with no session the previous text stays.
        mCreateRoom.setVisibility(View.VISIBLE);
        if (userService.isLogined()) {
            mUserName.setText(userService.getUserInfo().name);
        }
    }

    @Override
    public void SetBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarDarkFont(true)   //透明状态栏字体是深色，true为深色，false为白色
                .init();                    //必须调用方可沉浸式
    }

    @Click({R.id.img_join_menu, R.id.rtv_join_class, R.id.rtv_create_room, R.id.tv_privacy, R.id.tv_terms, R.id.tv_logout})
    public void onViewClick(View view) {
        RepeatClickUtils.RepeatClick(view);
        // Clicks are ignored until injection has set userService, since most branches below
        // consult it.
        if (null == userService) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_privacy:
                PrivacyActivity_.intent(this).start();
                break;
            case R.id.tv_terms:
                AgreementActivity_.intent(this).start();
                break;
            case R.id.tv_logout:
                if (userService.isLogined()) {
                    // Logout is only requested with an active session; the result comes back
                    // through onLogoutSuccess or onLogoutFail.
                    logoutPresenter.logout();
                }
                break;
            case R.id.img_join_menu:
                if (userService.isLogined()) {
                    if (!mJoinLayout.isDrawerOpen(Gravity.LEFT)) {
                        mJoinLayout.openDrawer(Gravity.LEFT);
                    }
                } else {
                    LoginActivity_.intent(this).start();
                }
                break;
            case R.id.rtv_create_room:
                if (userService.isLogined()) {
                    Permissions[0] = 0;
                    Permissions[1] = 0;
                    Permissions[2] = 0;
                    applyPermission(CREATE_CLASS);
                } else {
                    LoginActivity_.intent(this).start();
                }
                break;
            case R.id.rtv_join_class:
                if (userService.isLogined()) {
                    Permissions[0] = 0;
                    Permissions[1] = 0;
                    Permissions[2] = 0;
                    applyPermission(JOIN_CLASS);
                } else {
                    LoginActivity_.intent(this).start();
                }
                break;
        }
    }

    /**
     * Asks for audio, camera and storage in one call; requestEach emits one Permission per name,
     * so the callback below runs once per permission, updates that permission's slot and then
     * checks whether the round is complete.
     */
    private void applyPermission(int type) {
        new RxPermissions(this)
                .requestEach("android.permission.RECORD_AUDIO", "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(new Action1<Permission>() {
                    @Override
                    public void call(Permission permission) {
                        // 0 = not answered yet, 1 = granted, 2 = denied
                        if (StringUtils.equals(permission.name, "android.permission.RECORD_AUDIO") && permission.granted) {
                            Permissions[0] = 1;
                        } else if (StringUtils.equals(permission.name, "android.permission.RECORD_AUDIO") && !permission.granted) {
                            Permissions[0] = 2;
                        }
                        if (StringUtils.equals(permission.name, "android.permission.CAMERA") && permission.granted) {
                            Permissions[1] = 1;
                        } else if (StringUtils.equals(permission.name, "android.permission.CAMERA") && !permission.granted) {
                            Permissions[1] = 2;
                        }
                        if (StringUtils.equals(permission.name, "android.permission.WRITE_EXTERNAL_STORAGE") && permission.granted) {
                            Permissions[2] = 1;
                        } else if (StringUtils.equals(permission.name, "android.permission.WRITE_EXTERNAL_STORAGE") && !permission.granted) {
                            Permissions[2] = 2;
                        }
                        // Nothing is decided until every slot has an answer; e.g. after audio and
                        // camera are granted the array is [1,1,0] and the callback just returns,
                        // waiting for storage.
                        if (Permissions[0] != 0 && Permissions[1] != 0 && Permissions[2] != 0) {
                            // All granted proceeds; any refusal, e.g. [1,2,1] with the camera
                            // denied, falls to the dialog branch.
                            if (Permissions[0] == 1 && Permissions[1] == 1 && Permissions[2] == 1) {
                                if (type == JOIN_CLASS) {
                                    String classNumber = mClassNumber.getText().toString();
                                    // Accepts exactly six digits, so "012345" passes while "12345"
                                    // or "12a456" is rejected with a toast and no request is sent.
                                    if (StringUtils.isEmpty(classNumber) || classNumber.length() != 6 || !StringUtils.isNumeric(classNumber)) {
                                        Toaster.showNative("请输入正确的教室号");
                                        return;
                                    }
                                    // The user's type from the stored profile is sent along; the
                                    // result arrives in onJoinRoomSuccess or onJoinRoomFail.
                                    joinRoomPresenter.joinRoom(classNumber,userService.getUserInfo().type );
                                } else if (type == CREATE_CLASS) {
                                    SelectClassActivity_.intent(JoinRoomActivity.this).start();
                                }
                            } else {
                                // A dialog is built for each refused request, so its confirm asks
                                // again with this request's type. The isShow check stops a second
                                // copy from stacking on top.
                                if (dialog == null || !dialog.isShow()) {
                                    dialog = new AuthorizationDialog(JoinRoomActivity.this).builder()
                                            .setCancelable(true)
                                            .setEvent(new AuthorizationDialog.SelectorListener() {
                                                @Override
                                                public void determine() {
                                                    // Confirming in the dialog asks for all three
                                                    // permissions again, the slots cleared first as
                                                    // for a tap on the buttons.
                                                    Arrays.fill(Permissions, 0);
                                                    applyPermission(type);
                                                }

                                                @Override
                                                public void cancel() {

                                                }
                                            });
                                }
                                // Shown only when not already visible, so repeated refusals reuse
                                // one dialog on screen.
                                if (!dialog.isShow()) {
                                    dialog.show();
                                }
                            }
                        }
                    }
                });
    }

    @Subscribe
    public void onLogoutEvent(LogoutEvent event) {
        // Reacts to a logout event raised elsewhere: passes this class to
        // AppModel.finishActivities, clears the local session and tells the user to sign in again.
        AppModel.finishActivities(JoinRoomActivity.class);
        userService.setUserLogout();
        Toaster.showNative("登录状态失效，请重新登录");
    }

    @Override
    public void onLogoutSuccess() {
        userService.setUserLogout();
        mJoinLayout.closeDrawer(Gravity.LEFT);
    }

    @Override
    public void onLogoutFail(int code) {
        // Only code 21001 clears the session and closes the drawer; any other failure code leaves
        // the screen unchanged.
        if (code == 21001) {
            userService.setUserLogout();
            mJoinLayout.closeDrawer(Gravity.LEFT);
            Toaster.showNative("登录状态已失效，请重新登录");
        }
    }

    @Override
    public void onJoinRoomSuccess(RoomBean bean) {
        // When the joining user's id number equals the room creator's, MyClassRoomActivity opens;
        // otherwise ClassRoomActivity opens, both receiving the same RoomBean.
        if (bean.userIdForNumber.equals(bean.roomInfo.createUserIdNumber)) {
            MyClassRoomActivity_.intent(this).bean(bean).start();
        } else {
            ClassRoomActivity_.intent(this).bean(bean).start();
        }
    }

    @Override
    public void onJoinRoomFail(int code) {
        // Same handling as onLogoutFail: only code 21001 signs the user out locally.
        if (code == 21001) {
            userService.setUserLogout();
            mJoinLayout.closeDrawer(Gravity.LEFT);
            Toaster.showNative("登录状态已失效，请重新登录");
        }
    }
}
