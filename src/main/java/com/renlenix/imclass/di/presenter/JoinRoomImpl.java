/*
 * Presenter for joining a room. joinRoom sends the room number and user type through the injected
 * UserRepository, applies the view's bindUntilDestroy transformer, and reports the outcome to the
 * view. A successful Result's RoomBean goes to onJoinRoomSuccess, and an unsuccessful Result is
 * dropped. Code 21001 reaches onJoinRoomFail, and so does any non-LiveDataException error, as -1.
 * Other LiveDataExceptions are shown as toasts, with the room-not-found message reworded for
 * classrooms.
 */
package com.renlenix.imclass.di.presenter;

import com.data.http.base.util.StringUtils;
import com.data.http.base.util.Toaster;
import com.data.http.base.util.rxjava.UiSubscriber;
import com.data.http.data.entity.Result;
import com.data.http.data.exception.LiveDataException;
import com.data.http.data.exception.LiveException;
import com.data.http.data.http.imclassbean.RoomBean;
import com.data.http.data.repo.UserRepository;
import com.renlenix.imclass.di.contract.IJoinRoomContract;

import javax.inject.Inject;

public class JoinRoomImpl implements IJoinRoomContract.IPresenter {
   /**
    * Both fields are written by JoinRoomImpl_MembersInjector after construction, so joinRoom must
    * not be called on an object made with plain new.
    */
   @Inject UserRepository mUserRepository;
   @Inject IJoinRoomContract.IView mView;

   @Inject
   public JoinRoomImpl() {
   }

   @Override
   public void joinRoom(String roomNumber, String userType) {
      mUserRepository.joinRoom(roomNumber,userType)
              .compose(mView.bindUntilDestroy())
              .subscribe(new UiSubscriber<Result<RoomBean>>() {
                 @Override
                 protected void onNext(Result<RoomBean> roomBeanResult, int itemIndex) {
                    if (roomBeanResult.isSuccess()) {
                       mView.onJoinRoomSuccess(roomBeanResult.getData());
                    }
                 }
                 @Override
                 protected void onError(LiveException e, int itemIndex, int errorCount) {
                    super.onError(e, itemIndex, errorCount);
                    if (e instanceof LiveDataException) {
                       LiveDataException exception = (LiveDataException) e;
                       if (exception.getErrorCode() == 21001) {
                          mView.onJoinRoomFail(exception.getErrorCode());
                       } else if (StringUtils.equals("房间不存在", exception.getMessage())) {
                          Toaster.showNative("教室不存在");
                       } else {
                          Toaster.showNative(exception.getMessage());
                       }
                    } else {
                       mView.onJoinRoomFail(-1);
                    }
                 }
              });
   }


}
