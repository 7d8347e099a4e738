/*
 * Presenter that asks the injected repository for the latest version information and passes the
 * result to the injected view. Its two fields are set by member injection after construction,
 * which must happen before getNewVersion is called.
 */
package com.renlenix.imclass.di.presenter;

import com.data.http.base.util.rxjava.UiSubscriber;
import com.data.http.data.entity.Result;
import com.data.http.data.exception.LiveException;
import com.data.http.data.http.imclassbean.UpdateBean;
import com.data.http.data.repo.UserRepository;
import com.renlenix.imclass.di.contract.IUpdateContract;

import javax.inject.Inject;

public class UpdateImpl implements IUpdateContract.IPresenter {

    @Inject
    UserRepository mUserRepository;
    @Inject
    IUpdateContract.IView mView;

    @Inject
    public UpdateImpl() {
    }

    @Override
    public void getNewVersion() {
        mUserRepository.getNewVersion()
                .compose(mView.bindUntilDestroy())
                .subscribe(new UiSubscriber<Result<UpdateBean>>() {
                    @Override
                    protected void onNext(Result<UpdateBean> responseBeanResult, int itemIndex) {
                        if (responseBeanResult.isSuccess()) {
                            // Forwards the response payload only when the result reports success.
                            // Any other result reaches the view through neither callback.
                            mView.getNewVersionSuccess(responseBeanResult.getData());
                        }
                    }

                    @Override
                    protected void onError(LiveException e, int itemIndex, int errorCount) {
                        // The superclass handler runs first, then the view's failure callback,
                        // which gets no error details.
                        super.onError(e, itemIndex, errorCount);
                        mView.getNewVersionFail();
                    }
                });
    }
}
