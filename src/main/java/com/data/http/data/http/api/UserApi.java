/*
 * A Retrofit interface for user and room calls. Every method posts to the same relative path "api"
 * under the base URL, and the server tells operations apart by the txcode header, so each call
 * must pass its own code. Methods with form fields are form-encoded, and the others post an empty
 * body. Parameter names need not match the wire names: smsCode is sent as "code". A null field
 * argument is left out of the form. Each method returns an Observable that wraps the server's
 * Response envelope and follows the schedulers of the adapter that creates it.
 */
package com.data.http.data.http.api;

import com.data.http.data.http.ApiEnv;
import com.data.http.data.http.bean.Response;
import com.data.http.data.http.bean.ResponseBean;
import com.data.http.data.http.imclassbean.ConsumptionStatusBean;
import com.data.http.data.http.imclassbean.RoomBean;
import com.data.http.data.http.imclassbean.UpdateBean;
import com.data.http.data.http.imclassbean.UserInfoBean;
import com.data.http.data.http.imclassbean.VipInfoBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

/**
 * The "base_url" key is kept at runtime so it can be read from the interface by reflection.
 */
@ApiEnv("base_url")
public interface UserApi {
    //获取验证码
    @FormUrlEncoded
    @POST("api")
    Observable<Response<ResponseBean>> sendPhoneCode(@Header("txcode") String txcode,
                                                     @Field("mobile") String mobile);

    //登录
    @FormUrlEncoded
    @POST("api")
    Observable<Response<UserInfoBean>> loginUser(@Header("txcode") String txcode,
                                                 @Field("mobile") String mobile,
                                                 @Field("code") String smsCode,
                                                 @Field("userType") String userType);

    //用户登出
    @POST("api")
    Observable<Response<ResponseBean>> logoutUser(@Header("txcode") String txcode);

    //获取版本号
    @POST("api")
    Observable<Response<UpdateBean>> getNewVersion(@Header("txcode") String txcode);

    //获取消费状态
    @POST("api")
    Observable<Response<ConsumptionStatusBean>> getConsumptionStatus(@Header("txcode") String txcode);

    //获取用户的会员信息
    @POST("api")
    Observable<Response<VipInfoBean>> getUserVipInfo(@Header("txcode") String txcode);

    //创建房间
    @FormUrlEncoded
    @POST("api")
    Observable<Response<RoomBean>> createRoom(@Header("txcode") String txcode,
                                              @Field("roomType") String roomType,
                                              @Field("consumption") String consumption);

    //创建声网房间
    @FormUrlEncoded
    @POST("api")
    Observable<Response<RoomBean>> createAgoraRoom(@Header("txcode") String txcode,
                                              @Field("consumption") String consumption);

    //加入房间
    @FormUrlEncoded
    @POST("api")
    Observable<Response<RoomBean>> joinRoom(@Header("txcode") String txcode,
                                            @Field("roomNumber") String roomNumber,
                                            @Field("userType") String userType);

    //修改房间配置
    @FormUrlEncoded
    @POST("api")
    Observable<Response<ResponseBean>> updateRoomInfoByRoomNumber(@Header("txcode") String txcode,
                                                              @Field("roomNumber") String roomNumber,
                                                              @Field("showState") String showState,
                                                              @Field("pptCurrentPage") String pptCurrentPage,
                                                              @Field("wbPower") String wbPower,
                                                              @Field("roomExtend") String roomExtend);
}
