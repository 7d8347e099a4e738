/*
 * Presenter for logging out. logout calls logoutUser on the injected UserRepository, composes the
 * view's bindUntilDestroy transformer, and reports the outcome to the view. Only a Result whose
 * isSuccess() is true calls onLogoutSuccess; an unsuccessful Result produces no callback. Every
 * error reaches onLogoutFail, and none is shown as a toast.
 */
package com.renlenix.imclass.di.presenter;

import com.data.http.base.util.rxjava.UiSubscriber;
import com.data.http.data.entity.Result;
import com.data.http.data.exception.LiveDataException;
import com.data.http.data.exception.LiveException;
import com.data.http.data.http.bean.ResponseBean;
import com.data.http.data.repo.UserRepository;
import com.renlenix.imclass.di.contract.ILogoutContract;

import javax.inject.Inject;

public class LogoutImpl implements ILogoutContract.IPresenter {
   /**
    * Written by LogoutImpl_MembersInjector after construction; logout dereferences both fields, so
    * it needs injection to have run first.
    */
   @Inject UserRepository mUserRepository;
   @Inject ILogoutContract.IView mView;

   @Inject
   public LogoutImpl() {
   }

   @Override
   public void logout() {
      mUserRepository.logoutUser()
              .compose(mView.bindUntilDestroy())
              .subscribe(new UiSubscriber<Result<ResponseBean>>() {
                 @Override
                 protected void onNext(Result<ResponseBean> responseBeanResult, int itemIndex) {
                    if (responseBeanResult.isSuccess()){
                       mView.onLogoutSuccess();
                    }
                 }

                 @Override
                 protected void onError(LiveException e, int itemIndex, int errorCount) {
                    super.onError(e, itemIndex, errorCount);
                    // A LiveDataException passes its own error code through unchanged, so code 401
                    // reaches onLogoutFail as 401. Any other LiveException is reported as -1.
                    if (e instanceof LiveDataException){
                       LiveDataException exception = (LiveDataException) e;
                       mView.onLogoutFail(exception.getErrorCode());
                    }else{
                       mView.onLogoutFail(-1);
                    }
                 }
              });
   }
}
