package com.renlenix.imclass.di.contract;

import com.data.http.data.http.imclassbean.RoomBean;
import com.data.rxmvp.mvp.RxMvpView;

/**
 * Screen contract for joining a room by room number and user type.
 */
public interface IJoinRoomContract {
    //P层，Presenter
    interface IPresenter {
        void joinRoom(String roomNumber, String userType);
    }

    //V层，view
    interface IView extends RxMvpView {
        /**
         * Success hands back a RoomBean; failure carries only an int code.
         */
        void onJoinRoomSuccess(RoomBean roomBean);

        void onJoinRoomFail(int code);
    }
}
