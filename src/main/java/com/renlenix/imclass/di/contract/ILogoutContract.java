/*
 * Declares a logout request with no arguments; its outcome reaches the view as success or as an
 * int failure code.
 */
package com.renlenix.imclass.di.contract;

import com.data.rxmvp.mvp.RxMvpView;

public interface ILogoutContract {
    //P层，Presenter
    interface IPresenter {
        void logout();
    }

    //V层，view
    interface IView extends RxMvpView {
        void onLogoutSuccess();

        void onLogoutFail(int code);
    }
}
