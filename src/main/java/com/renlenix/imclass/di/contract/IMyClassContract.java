package com.renlenix.imclass.di.contract;

import com.data.rxmvp.mvp.RxMvpView;

public interface IMyClassContract {
    //P层，Presenter
    interface IPresenter {
        void updateRoomInfoByRoomNumber(String roomNumber, String showState, String pptCurrentPage, String wbPower, String roomExtend);
    }

    //V层，view
    interface IView extends RxMvpView {
        /**
         * Success echoes back only the show state that was asked for.
         */
        void onUpdateRoomInfoByRoomNumberSuccess(String showState);

        void onUpdateRoomInfoByRoomNumberFail();
    }
}
