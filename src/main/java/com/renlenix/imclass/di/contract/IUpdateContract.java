/*
 * Declares a check for a new version; success hands an UpdateBean to the view, while failure
 * carries neither a bean nor a code.
 */
package com.renlenix.imclass.di.contract;

import com.data.http.data.http.imclassbean.UpdateBean;
import com.data.rxmvp.mvp.RxMvpView;

public interface IUpdateContract {
    //P层，Presenter
    interface IPresenter {
        void getNewVersion();
    }

    //V层，view
    interface IView extends RxMvpView {
        void getNewVersionSuccess(UpdateBean updateBean);

        void getNewVersionFail();
    }
}
