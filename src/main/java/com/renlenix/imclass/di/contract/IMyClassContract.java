package com.renlenix.imclass.di.contract;

import com.data.rxmvp.mvp.RxMvpView;

public interface IMyClassContract {
    //P层，Presenter
    interface IPresenter {
        /**
         * Both the old and the new course name are passed for the room being updated.
         */
        void updateRoomInfoByRoomNumber(String roomNumber, String oldCourseName, String courseName, String startDate, String endDate);
    }

    //V层，view
    interface IView extends RxMvpView {
        /**
         * Success echoes back only the room number.
         */
        void onUpdateRoomInfoByRoomNumberSuccess(String roomNumber);

        void onUpdateRoomInfoByRoomNumberFail();
    }
}
