/*
 * Pairs the create-class presenter's four requests with the view callbacks that answer them. Each
 * request has one success callback that takes the fetched bean and one failure callback that takes
 * an int code.
 */
package com.renlenix.imclass.di.contract;

import com.data.http.data.http.imclassbean.ConsumptionStatusBean;
import com.data.http.data.http.imclassbean.RoomBean;
import com.data.http.data.http.imclassbean.VipInfoBean;
import com.data.rxmvp.mvp.RxMvpView;

public interface ICreateClassContract {
    //P层，Presenter
    interface IPresenter {
        void getUserVipInfo();

        void getConsumptionStatus();

        /**
         * Takes the room type together with the consumption value; createAgoraRoom takes only the
         * consumption value and answers through its own pair of callbacks.
         */
        void createRoom(String roomType, String consumption);

        void createAgoraRoom(String consumption);
    }

    //V层，view
    interface IView extends RxMvpView {
        void onGetUserVipInfoSuccess(VipInfoBean vipInfoBean);

        /**
         * The server's error code, or -1 for a failure that carries none.
         */
        void onGetUserVipInfoFail(int code);

        void onGetConsumptionStatusSuccess(ConsumptionStatusBean consumptionStatusBean);

        void onGetConsumptionStatusFail(int code);

        void onCreateRoomSuccess(RoomBean roomBean);

        void onCreateRoomFail(int code);

        void onCreateAgoraRoomSuccess(RoomBean roomBean);

        void onCreateAgoraRoomFail(int code);
    }
}
