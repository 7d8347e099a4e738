/*
 * Presenter for the class-creation screen. Each of its four public methods starts one request on
 * the injected UserRepository, passes it through the transformer the view returns from
 * bindUntilDestroy, and subscribes a UiSubscriber that reports back to the view. A Result whose
 * isSuccess() is true hands its data to the matching success callback; an unsuccessful Result
 * produces no callback at all. On error, code 21001 goes to the view's fail callback and a
 * non-LiveDataException goes there as -1. Other LiveDataExceptions become toasts, and
 * getUserVipInfo toasts only the room-not-found case. Both injected fields must be set before any
 * method runs.
 */
package com.renlenix.imclass.di.presenter;

import com.data.http.base.util.StringUtils;
import com.data.http.base.util.Toaster;
import com.data.http.base.util.rxjava.UiSubscriber;
import com.data.http.data.entity.Result;
import com.data.http.data.exception.LiveDataException;
import com.data.http.data.exception.LiveException;
import com.data.http.data.http.imclassbean.ConsumptionStatusBean;
import com.data.http.data.http.imclassbean.RoomBean;
import com.data.http.data.http.imclassbean.VipInfoBean;
import com.data.http.data.repo.UserRepository;
import com.renlenix.imclass.di.contract.ICreateClassContract;

import javax.inject.Inject;

public class CreateClassImpl implements ICreateClassContract.IPresenter {
   /**
    * Source of every request made here; it is written by field injection after the no-argument
    * constructor runs, so it stays null until the members injector has been applied.
    */
   @Inject
   UserRepository mUserRepository;
   /**
    * Receives every success and fail callback and supplies the transformer passed to compose in
    * each method; it is also set by field injection, not by the constructor.
    */
   @Inject
   ICreateClassContract.IView mView;

   /**
    * Takes no arguments so CreateClassImpl_Factory can build the object with new and then fill
    * both fields through the members injector.
    */
   @Inject
   public CreateClassImpl() {
   }

   /**
    * 获取消费状态
    */
   @Override
   public void getConsumptionStatus() {
      // The method itself returns nothing; the outcome reaches the view only through the onNext
      // and onError overrides below, after the view's transformer has been applied to the stream.
      mUserRepository.getConsumptionStatus()
              .compose(mView.bindUntilDestroy())
              .subscribe(new UiSubscriber<Result<ConsumptionStatusBean>>() {
                 @Override
                 protected void onNext(Result<ConsumptionStatusBean> consumptionStatusBeanResult, int itemIndex) {
                    // Only a successful Result is forwarded. An unsuccessful Result delivered
                    // through onNext ends silently, with no view callback and no toast.
                    if (consumptionStatusBeanResult.isSuccess()) {
                       mView.onGetConsumptionStatusSuccess(consumptionStatusBeanResult.getData());
                    }
                 }

                 @Override
                 protected void onError(LiveException e, int itemIndex, int errorCount) {
                    // UiSubscriber's own error handling runs first, and then the branches below
                    // decide what the view or the user sees.
                    super.onError(e, itemIndex, errorCount);
                    if (e instanceof LiveDataException) {
                       LiveDataException exception = (LiveDataException) e;
                       // Code 21001 is the only server code handed to the view. For example, a
                       // LiveDataException with code 21001 calls
                       // onGetConsumptionStatusFail(21001), while one with code 500 and message
                       // "busy" only shows a "busy" toast.
                       if (exception.getErrorCode() == 21001) {
                          mView.onGetConsumptionStatusFail(exception.getErrorCode());
                       } else if (StringUtils.equals("房间不存在", exception.getMessage())) {
                          // An exact match on the room-not-found message is replaced with
                          // classroom wording; any other message is toasted as it stands in the
                          // next branch.
                          Toaster.showNative("教室不存在");
                       } else {
                          Toaster.showNative(exception.getMessage());
                       }
                    } else {
                       // Any LiveException that is not a LiveDataException is reported with the
                       // fixed code -1, which the view can tell apart from 21001.
                       mView.onGetConsumptionStatusFail(-1);
                    }
                 }
              });
   }

   /**
    * 创建房间
    */
   @Override
   public void createRoom(String roomType, String consumption) {
      // Passes roomType and consumption through unchanged. On success the RoomBean goes to
      // onCreateRoomSuccess; errors follow the same three-way split as getConsumptionStatus.
      mUserRepository.createRoom(roomType,consumption)
              .compose(mView.bindUntilDestroy())
              .subscribe(new UiSubscriber<Result<RoomBean>>() {
                 @Override
                 protected void onNext(Result<RoomBean> roomBeanResult, int itemIndex) {
                    if (roomBeanResult.isSuccess()) {
                       mView.onCreateRoomSuccess(roomBeanResult.getData());
                    }
                 }

                 @Override
                 protected void onError(LiveException e, int itemIndex, int errorCount) {
                    super.onError(e, itemIndex, errorCount);
                    if (e instanceof LiveDataException) {
                       LiveDataException exception = (LiveDataException) e;
                       if (exception.getErrorCode() == 21001) {
                          mView.onCreateRoomFail(exception.getErrorCode());
                       } else if (StringUtils.equals("房间不存在", exception.getMessage())) {
                          Toaster.showNative("教室不存在");
                       } else {
                          Toaster.showNative(exception.getMessage());
                       }
                    } else {
                       mView.onCreateRoomFail(-1);
                    }
                 }
              });
   }

   /**
    * 创建声网房间
    */
   @Override
   public void createAgoraRoom(String consumption) {
      // Same flow as createRoom, but it sends only the consumption argument and uses the
      // createAgoraRoom repository call and its own pair of view callbacks.
      mUserRepository.createAgoraRoom(consumption)
              .compose(mView.bindUntilDestroy())
              .subscribe(new UiSubscriber<Result<RoomBean>>() {
                 @Override
                 protected void onNext(Result<RoomBean> roomBeanResult, int itemIndex) {
                    if (roomBeanResult.isSuccess()) {
                       mView.onCreateAgoraRoomSuccess(roomBeanResult.getData());
                    }
                 }

                 @Override
                 protected void onError(LiveException e, int itemIndex, int errorCount) {
                    super.onError(e, itemIndex, errorCount);
                    if (e instanceof LiveDataException) {
                       LiveDataException exception = (LiveDataException) e;
                       if (exception.getErrorCode() == 21001) {
                          mView.onCreateAgoraRoomFail(exception.getErrorCode());
                       } else if (StringUtils.equals("房间不存在", exception.getMessage())) {
                          Toaster.showNative("教室不存在");
                       } else {
                          Toaster.showNative(exception.getMessage());
                       }
                    }else{
                       mView.onCreateAgoraRoomFail(-1);
                    }
                 }

              });
   }


   /**
    * 获取会员信息
    */
   @Override
   public void getUserVipInfo(){
      // On success the VipInfoBean is delivered to onGetUserVipInfoSuccess. The error branch below
      // has no fallback toast, unlike the other three methods.
      mUserRepository.getUserVipInfo()
              .compose(mView.bindUntilDestroy())
              .subscribe(new UiSubscriber<Result<VipInfoBean>>() {
                 @Override
                 protected void onNext(Result<VipInfoBean> vipInfoBeanResult, int itemIndex) {
                    if(vipInfoBeanResult.isSuccess()){
                       mView.onGetUserVipInfoSuccess(vipInfoBeanResult.getData());
                    }
                 }

                 @Override
                 protected void onError(LiveException e, int itemIndex, int errorCount) {
                    super.onError(e, itemIndex, errorCount);
                    if (e instanceof LiveDataException) {
                       LiveDataException exception = (LiveDataException) e;
                       // Code 21001 goes to onGetUserVipInfoFail and the room-not-found message is
                       // toasted. Any other LiveDataException ends in this method with no view
                       // callback and no toast.
                       if (exception.getErrorCode() == 21001) {
                          mView.onGetUserVipInfoFail(exception.getErrorCode());
                       } else if (StringUtils.equals("房间不存在", exception.getMessage())) {
                          Toaster.showNative("教室不存在");
                       }
                    }else{
                       mView.onGetUserVipInfoFail(-1);
                    }
                 }
              });
   }

}
