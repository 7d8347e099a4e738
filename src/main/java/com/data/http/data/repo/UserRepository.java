/*
 * Declares the user, room, version and VIP calls that the data layer offers. Each call returns an
 * rx Observable that emits a Result wrapping the response bean, and every parameter is a String,
 * including codes and types.
 */
package com.data.http.data.repo;

import com.data.http.data.entity.Result;
import com.data.http.data.http.bean.ResponseBean;
import com.data.http.data.http.imclassbean.ConsumptionStatusBean;
import com.data.http.data.http.imclassbean.RoomBean;
import com.data.http.data.http.imclassbean.UpdateBean;
import com.data.http.data.http.imclassbean.UserInfoBean;
import com.data.http.data.http.imclassbean.VipInfoBean;

import rx.Observable;

public interface UserRepository {

    Observable<Result<UserInfoBean>> loginUser(String mobile, String code, String userType);

    Observable<Result<ResponseBean>> sendPhoneCode(String phoneNum);

    /**
     * Unlike createRoom, this call takes only consumption and no roomType.
     */
    Observable<Result<RoomBean>> createAgoraRoom(String consumption);

    Observable<Result<RoomBean>> createRoom(String roomType, String consumption);

    Observable<Result<RoomBean>> joinRoom(String roomNumber, String userType);

    /**
     * getNewVersion, logoutUser, getUserVipInfo and getConsumptionStatus take no arguments, so the
     * user they act for is not passed in here.
     */
    Observable<Result<UpdateBean>> getNewVersion();

    Observable<Result<ResponseBean>> logoutUser();

    /**
     * All five parameters are Strings, so swapped arguments compile silently. Keep the order
     * roomNumber, showState, pptCurrentPage, wbPower, roomExtend.
     */
    Observable<Result<ResponseBean>> updateRoomInfoByRoomNumber(String roomNumber, String showState,
                                                                String pptCurrentPage, String wbPower, String roomExtend);

    Observable<Result<VipInfoBean>> getUserVipInfo();

    Observable<Result<ConsumptionStatusBean>> getConsumptionStatus();

}
