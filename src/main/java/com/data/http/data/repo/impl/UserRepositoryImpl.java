/*
 * Routes each user and room request through a UserApi client obtained from HttpApiService, passing
 * the method's own name as a literal first argument ahead of the caller's values, then mapping the
 * raw reply into a Result with ResultConverter. The two constructor-supplied collaborators are the
 * only state; each call builds its client anew and returns the mapped Observable, leaving
 * subscription and threading to the caller.
 */
package com.data.http.data.repo.impl;

import com.data.http.data.converter.ResultConverter;
import com.data.http.data.entity.Result;
import com.data.http.data.http.HttpApiService;
import com.data.http.data.http.api.UserApi;
import com.data.http.data.http.bean.ResponseBean;
import com.data.http.data.http.imclassbean.ConsumptionStatusBean;
import com.data.http.data.http.imclassbean.RoomBean;
import com.data.http.data.http.imclassbean.UpdateBean;
import com.data.http.data.http.imclassbean.UserInfoBean;
import com.data.http.data.http.imclassbean.VipInfoBean;
import com.data.http.data.repo.UserRepository;
import com.data.http.data.user.UserService;

import rx.Observable;

public class UserRepositoryImpl implements UserRepository {

    /**
     * Source of the UserApi client; create is called once per request rather than cached.
     */
    private HttpApiService mHttpApiService;

    private UserService mUserService;

    public UserRepositoryImpl(HttpApiService httpApiService, UserService userService) {
        mHttpApiService = httpApiService;
        mUserService = userService;
    }

    /**
     * Requests a verification code for the mobile number; the action name sent first matches this
     * method's name, as it does in every method below.
     */
    @Override
    public Observable<Result<ResponseBean>> sendPhoneCode(String mobile) {
        return mHttpApiService
                .create(UserApi.class)
                .sendPhoneCode("sendPhoneCode",mobile)
                .map(ResultConverter.<ResponseBean>map());
    }

    /**
     * Sends the mobile number, received code and user type in that order; the mapped Result
     * carries a UserInfoBean.
     */
    @Override
    public Observable<Result<UserInfoBean>> loginUser(String mobile, String code, String userType) {
        return mHttpApiService
                .create(UserApi.class)
                .loginUser("loginUser",mobile,code,userType)
                .map(ResultConverter.<UserInfoBean>map());
    }
    @Override
    public Observable<Result<ResponseBean>> logoutUser() {
        return mHttpApiService
                .create(UserApi.class)
                .logoutUser("logoutUser")
                .map(ResultConverter.<ResponseBean>map());
    }
    /**
     * Room number and user type are forwarded unchanged; joinRoom, createRoom and createAgoraRoom
     * all yield a RoomBean Result.
     */
    @Override
    public Observable<Result<RoomBean>> joinRoom(String roomNumber, String userType) {
        return mHttpApiService
                .create(UserApi.class)
                .joinRoom("joinRoom",roomNumber,userType)
                .map(ResultConverter.<RoomBean>map());
    }
    @Override
    public Observable<Result<UpdateBean>> getNewVersion() {
        return mHttpApiService
                .create(UserApi.class)
                .getNewVersion("getNewVersion")
                .map(ResultConverter.<UpdateBean>map());
    }
    @Override
    public Observable<Result<ConsumptionStatusBean>> getConsumptionStatus() {
        return mHttpApiService
                .create(UserApi.class)
                .getConsumptionStatus("getConsumptionStatus")
                .map(ResultConverter.<ConsumptionStatusBean>map());
    }
    @Override
    public Observable<Result<RoomBean>> createRoom(String roomType, String consumption) {
        return mHttpApiService
                .create(UserApi.class)
                .createRoom("createRoom",roomType,consumption)
                .map(ResultConverter.<RoomBean>map());
    }
    /**
     * Unlike createRoom, only the consumption value is sent, with no room type.
     */
    @Override
    public Observable<Result<RoomBean>> createAgoraRoom(String consumption) {
        return mHttpApiService
                .create(UserApi.class)
                .createAgoraRoom("createAgoraRoom",consumption)
                .map(ResultConverter.<RoomBean>map());
    }

    @Override
    public Observable<Result<VipInfoBean>> getUserVipInfo() {
        return mHttpApiService
                .create(UserApi.class)
                .getUserVipInfo("getUserVipInfo")
                .map(ResultConverter.<VipInfoBean>map());
    }

    /**
     * All five values are sent as strings in declaration order after the action name, so the
     * UserApi signature must keep the same order.
     */
    @Override
    public Observable<Result<ResponseBean>> updateRoomInfoByRoomNumber(String roomNumber, String showState, String pptCurrentPage, String wbPower, String roomExtend) {
        return mHttpApiService
                .create(UserApi.class)
                .updateRoomInfoByRoomNumber("updateRoomInfoByRoomNumber",roomNumber,showState,pptCurrentPage,wbPower,roomExtend)
                .map(ResultConverter.<ResponseBean>map());
    }

}
