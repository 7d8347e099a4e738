package com.data.http.data.repo;

import com.data.http.data.entity.Result;
import com.data.http.data.http.bean.ResponseBean;
import com.data.http.data.http.imclassbean.ConsumptionStatusBean;
import com.data.http.data.http.imclassbean.RoomBean;
import com.data.http.data.http.imclassbean.UpdateBean;
import com.data.http.data.http.imclassbean.UserInfoBean;
import com.data.http.data.http.imclassbean.VipInfoBean;

import rx.Observable;

/**
 * Each method returns an rx Observable of Result wrapping the bean type the call yields.
 */
public interface UserRepository {

    Observable<Result<UserInfoBean>> loginUser(String phone, String sms_code, String deviceToken);

    Observable<Result<ResponseBean>> sendPhoneCode(String phoneNum);

    Observable<Result<RoomBean>> createAgoraRoom(String roomNumber);

    Observable<Result<RoomBean>> createRoom(String roomNumber, String roomPassword);

    Observable<Result<RoomBean>> joinRoom(String roomNumber, String roomPassword);

    Observable<Result<UpdateBean>> getNewVersion();

    Observable<Result<ResponseBean>> logoutUser();

    /**
     * All five parameters are Strings, so swapped arguments compile silently. Keep the order
     * roomNumber, roomName, roomDesc, headImg, roomPassword.
     */
    Observable<Result<ResponseBean>> updateRoomInfoByRoomNumber(String roomNumber, String roomName,
                                                                String roomDesc, String headImg, String roomPassword);

    Observable<Result<VipInfoBean>> getUserVipInfo();

    Observable<Result<ConsumptionStatusBean>> getConsumptionStatus();

}
