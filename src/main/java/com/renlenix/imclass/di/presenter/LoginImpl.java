/*
 * Presenter for phone login. sendPhoneCode asks the injected UserRepository to send a verification
 * code to a mobile number, and loginUser submits mobile, code and user type; both pass through the
 * view's bindUntilDestroy transformer. A successful Result triggers onSendPhoneCodeSuccess or
 * onLoginUserSuccess with the UserInfoBean, while unsuccessful Results are dropped. The two
 * methods handle errors differently: sendPhoneCode turns server codes into toasts and calls the
 * view only for non-LiveDataException errors, while loginUser always toasts the message and then
 * calls onLoginUserFail.
 */
package com.renlenix.imclass.di.presenter;

import com.data.http.base.util.Toaster;
import com.data.http.base.util.rxjava.UiSubscriber;
import com.data.http.data.entity.Result;
import com.data.http.data.exception.LiveDataException;
import com.data.http.data.exception.LiveException;
import com.data.http.data.http.bean.ResponseBean;
import com.data.http.data.http.imclassbean.UserInfoBean;
import com.data.http.data.repo.UserRepository;
import com.renlenix.imclass.di.contract.ILoginContract;

import javax.inject.Inject;

/**
 * 登录Presenter实现
 *
 */

public class LoginImpl implements ILoginContract.IPresenter {

   @Inject ILoginContract.IView mView;
   @Inject UserRepository mUserRepository;

   @Inject
   public LoginImpl() {
   }

   @Override
   public void sendPhoneCode(String mobile) {
      mUserRepository.sendPhoneCode(mobile)
              .compose(mView.bindUntilDestroy())
              .subscribe(new UiSubscriber<Result<ResponseBean>>() {
                 @Override
                 protected void onNext(Result<ResponseBean> responseBeanResult, int itemIndex) {
                    // The ResponseBean itself is not read; a successful Result only signals that
                    // the code was sent.
                    if (responseBeanResult.isSuccess()){
                       mView.onSendPhoneCodeSuccess();
                    }
                 }

                 @Override
                 protected void onError(LiveException e, int itemIndex, int errorCount) {
                    super.onError(e, itemIndex, errorCount);
                    if(e instanceof LiveDataException){
                       LiveDataException exception = (LiveDataException) e;
                       // Four specific codes each get their own toast text, and any other nonzero
                       // code gets a generic send-failed toast. A LiveDataException with code 0
                       // produces neither a toast nor a view callback. For example, code 42010
                       // shows the daily-limit text, while code 1 shows the generic text.
                       if (exception.getErrorCode() == 42003){
                          Toaster.showNative("验证码发送次数超上限");
                       }else if(exception.getErrorCode() == 42010){
                          Toaster.showNative("手机号超出当日上限");
                       }else if(exception.getErrorCode() == 42014){
                          Toaster.showNative("不支持该地区短信下发");
                       }else if(exception.getErrorCode() == 42009){
                          Toaster.showNative("手机号一小时发送次数超上限");
                       }else if(exception.getErrorCode() != 0){
                          Toaster.showNative("验证码发送错误");
                       }
                    }else{
                       // Only non-LiveDataException errors reach onSendPhoneCodeFail. Errors that
                       // carry a code are reported by toast alone, so the view is not told about
                       // them.
                       mView.onSendPhoneCodeFail();
                    }
                 }
              });
   }

   @Override
   public void loginUser(String mobile, String code,String userType) {
      mUserRepository.loginUser(mobile,code,userType)
              .compose(mView.bindUntilDestroy())
              .subscribe(new UiSubscriber<Result<UserInfoBean>>() {
                 @Override
                 protected void onNext(Result<UserInfoBean> responseBeanResult, int itemIndex) {
                    if (responseBeanResult.isSuccess()){
                       mView.onLoginUserSuccess(responseBeanResult.getData());
                    }
                 }

                 @Override
                 protected void onError(LiveException e, int itemIndex, int errorCount) {
                    super.onError(e, itemIndex, errorCount);
                    // Every login error, whether a LiveDataException or not, shows its message and
                    // then notifies the view. No error code is passed along.
                    Toaster.showNative(e.getMessage());
                    mView.onLoginUserFail();
                 }

              });
   }

}
