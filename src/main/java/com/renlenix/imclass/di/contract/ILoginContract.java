/*
 * Splits phone login into two steps: a code is requested for a phone number, then login uses that
 * phone, the code and a user type. Only a successful login returns a UserInfoBean.
 */
package com.renlenix.imclass.di.contract;

import com.data.http.data.http.imclassbean.UserInfoBean;
import com.data.rxmvp.mvp.RxMvpView;

public interface ILoginContract {
    //P层，Presenter
    interface IPresenter {
        void sendPhoneCode(String phone);

        void loginUser(String phone, String code, String userType);
    }

    //V层，view
    interface IView extends RxMvpView {
        void onSendPhoneCodeSuccess();

        /**
         * Unlike the other contracts, login failures carry no code argument.
         */
        void onSendPhoneCodeFail();

        void onLoginUserSuccess(UserInfoBean userInfoBean);

        void onLoginUserFail();
    }
}
