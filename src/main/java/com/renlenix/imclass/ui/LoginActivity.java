/*
 * Signs a user in with a phone number and an SMS code. An edit in either field re-validates both,
 * enabling the get-code button once the number is valid and the login button once the code is
 * valid too. Tapping get-code asks the presenter to send a code and disables the button; success
 * starts a 60-second countdown that re-enables it at the end, and failure re-enables it at once. A
 * successful login stores the returned user in UserService and closes the screen.
 */
package com.renlenix.imclass.ui;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.data.http.base.ui.radius.RadiusEditText;
import com.data.http.base.ui.radius.RadiusTextView;
import com.data.http.base.util.StringUtils;
import com.data.http.base.util.Toaster;
import com.data.http.data.http.imclassbean.UserInfoBean;
import com.data.http.data.user.UserService;
import com.gyf.immersionbar.ImmersionBar;
import com.renlenix.imclass.R;
import com.renlenix.imclass.base.BaseActivity;
import com.renlenix.imclass.di.component.DaggerActivityComponent;
import com.renlenix.imclass.di.contract.ILoginContract;
import com.renlenix.imclass.di.module.GourdModule;
import com.renlenix.imclass.util.RepeatClickUtils;

import javax.inject.Inject;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_login)
public class LoginActivity extends BaseActivity implements ILoginContract.IView, TextWatcher {
    @ViewById(R.id.red_input_phone_number)
    RadiusEditText mPhoneNumber;
    @ViewById(R.id.red_input_code)
    RadiusEditText mCode;
    @ViewById(R.id.rtv_get_code)
    RadiusTextView mGetCode;
    @ViewById(R.id.rtv_login)
    RadiusTextView mRtvLogin;
    /**
     * Built in initLayout but started only once a code has been sent.
     */
    CountDownTimer timer;
    @Inject
    ILoginContract.IPresenter iPresenter;
    @Inject
    UserService userService;

    @Override
    protected void initComponent() {
        DaggerActivityComponent.builder()
                .appComponent(getAppComponent())
                .gourdModule(new GourdModule().LoginView(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initLayout() {
        initView();
        // The timer is created here, not started; starting waits for onSendPhoneCodeSuccess.
        countDown();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void SetBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarDarkFont(true)   //透明状态栏字体是深色，true为深色，false为白色
                .init();                    //必须调用方可沉浸式
    }

    @Click({R.id.img_back, R.id.rtv_get_code, R.id.rtv_login, R.id.tv_privacy, R.id.tv_terms})
    public void onViewClick(View view) {
        RepeatClickUtils.RepeatClick(view);
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rtv_get_code:
                String sendPhoneCode = mPhoneNumber.getText().toString();
                if (StringUtils.isEmpty(sendPhoneCode)) {
                    Toaster.showNative("请输入您的手机号");
                    return;
                }
                // A valid number has 11 characters, starts with "1" and is all digits: "1"
                // followed by ten digits passes, while ten digits or a leading "2" is rejected.
                if (sendPhoneCode.length() != 11 || !StringUtils.equals(sendPhoneCode.substring(0, 1), "1") || !StringUtils.isNumeric(sendPhoneCode)) {
                    Toaster.showNative("请输入正确的手机号");
                    return;
                }
                iPresenter.sendPhoneCode(sendPhoneCode);
                // Stays disabled until the presenter answers, so the code cannot be requested
                // twice while a send is pending; onSendPhoneCodeFail turns it back on.
                mGetCode.setEnabled(false);
                break;
            case R.id.rtv_login:
                String phoneNumber = mPhoneNumber.getText().toString();
                String code = mCode.getText().toString();
                if (StringUtils.isEmpty(phoneNumber)) {
                    Toaster.showNative("请输入您的手机号");
                    return;
                }
                if (StringUtils.isEmpty(code)) {
                    Toaster.showNative("请输入验证码");
                    return;
                }

                if (phoneNumber.length() != 11 || !StringUtils.equals(phoneNumber.substring(0, 1), "1") || !StringUtils.isNumeric(phoneNumber)) {
                    Toaster.showNative("请输入正确的手机号");
                    return;
                }
                // The same rules as in onTextChanged are rechecked here before the presenter is
                // called.
                if (!StringUtils.isNumeric(code) || code.length() != 6) {
                    Toaster.showNative("请输入正确的验证码");
                    return;
                }

                iPresenter.loginUser(phoneNumber, code, "1");
                break;
            case R.id.tv_privacy:
                PrivacyActivity_.intent(this).start();
                break;
            case R.id.tv_terms:
                AgreementActivity_.intent(this).start();
                break;
        }
    }

    private void initView() {
        // Both action buttons start disabled, the get-code button in the faded color, until
        // onTextChanged sees valid input.
        mRtvLogin.setEnabled(false);
        mPhoneNumber.addTextChangedListener(this);
        mCode.addTextChangedListener(this);
        mGetCode.setEnabled(false);
        mGetCode.setTextColor(getResources().getColor(R.color.color_80d95043));
        mGetCode.getDelegate().setStrokeColor(getResources().getColor(R.color.color_80d95043));
        mGetCode.getDelegate().setStrokeEnabledColor(getResources().getColor(R.color.color_80d95043));
    }

    private void countDown() {
        // Runs for 60 seconds in one-second ticks; the label shows whole seconds left, e.g. 59400
        // ms remaining displays 59.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Disabling on every tick keeps the button off for the whole countdown, even if
                // onTextChanged re-enabled it after a text edit.
                mGetCode.setEnabled(false);
                mGetCode.setText("重新发送(" + millisUntilFinished / 1000 + ")");

            }

            @Override
            public void onFinish() {
                mGetCode.setEnabled(true);
                mGetCode.setText("获取验证码");
            }
        };
    }

    @Override
    protected void onDestroy() {
        // Stops a running countdown so onTick and onFinish do not update views after the screen is
        // gone.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public void onSendPhoneCodeSuccess() {
        //发送成功
        timer.start();
    }

    @Override
    public void onSendPhoneCodeFail() {
        mGetCode.setEnabled(true);
    }

    @Override
    public void onLoginUserSuccess(UserInfoBean bean) {
        // A response without userInfo leaves the screen open and shows no message.
        if (null != bean.userInfo) {
            userService.setUserLogin(bean.userInfo);
            Toaster.showNative("登录成功");
            finish();
        }

    }

    @Override
    public void onLoginUserFail() {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads both fields fresh rather than using s, because this watcher is attached to both
        // inputs and an edit to either can change both buttons.
        String phoneNumber = mPhoneNumber.getText().toString();
        String code = mCode.getText().toString();
        if (!StringUtils.isEmpty(phoneNumber) && phoneNumber.length() == 11 && StringUtils.equals(phoneNumber.substring(0, 1), "1") && StringUtils.isNumeric(phoneNumber)) {
            //手机号码正确
            mGetCode.setEnabled(true);
            mGetCode.setTextColor(getResources().getColor(R.color.color_d95043));
            mGetCode.getDelegate().setStrokeColor(getResources().getColor(R.color.color_d95043));
            mGetCode.getDelegate().setStrokeEnabledColor(getResources().getColor(R.color.color_d95043));
            if (!StringUtils.isEmpty(code) && StringUtils.isNumeric(code) && code.length() == 6) {
                //手机号码正确，验证码正确
                mRtvLogin.setTextColor(getResources().getColor(R.color.color_ffffff));
                mRtvLogin.setEnabled(true);
            } else {
                //手机号码正确，验证码不对
                mRtvLogin.setTextColor(getResources().getColor(R.color.color_80ffffff));
                mRtvLogin.setEnabled(false);
            }
        } else {//手机号码错误
            // When the number is invalid only the get-code button is reset; the login button keeps
            // whatever state it already had.
            mGetCode.setEnabled(false);
            mGetCode.setTextColor(getResources().getColor(R.color.color_80d95043));
            mGetCode.getDelegate().setStrokeColor(getResources().getColor(R.color.color_80d95043));
            mGetCode.getDelegate().setStrokeEnabledColor(getResources().getColor(R.color.color_80d95043));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
