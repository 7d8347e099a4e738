/*
 * Presenter that sends a room update through the injected repository and reports the outcome to
 * the injected view. Both fields are set by member injection after the no-argument constructor
 * runs, so updateRoomInfoByRoomNumber must not be called before injection finishes.
 */
package com.renlenix.imclass.di.presenter;

import com.data.http.base.util.rxjava.UiSubscriber;
import com.data.http.data.entity.Result;
import com.data.http.data.exception.LiveException;
import com.data.http.data.http.bean.ResponseBean;
import com.data.http.data.repo.UserRepository;
import com.renlenix.imclass.di.contract.IMyClassContract;

import javax.inject.Inject;

public class MyClassImpl implements IMyClassContract.IPresenter {

    @Inject
    UserRepository mUserRepository;
    @Inject
    IMyClassContract.IView mView;

    @Inject
    public MyClassImpl() {
    }

    @Override
    public void updateRoomInfoByRoomNumber(String roomNumber, String showState, String pptCurrentPage,
                                           String wbPower, String roomExtend) {
        // The five strings go to the repository unchanged, and the returned stream passes through
        // the view's bindUntilDestroy transformer before the subscriber is attached.
        mUserRepository.updateRoomInfoByRoomNumber(roomNumber, showState, pptCurrentPage, wbPower, roomExtend)
                .compose(mView.bindUntilDestroy())
                .subscribe(new UiSubscriber<Result<ResponseBean>>() {
                    @Override
                    protected void onNext(Result<ResponseBean> responseBeanResult, int itemIndex) {
                        if (responseBeanResult.isSuccess()) {
                            // Reports back the showState that was sent, not data from the
                            // response. A result that is not a success reaches neither view
                            // callback.
                            mView.onUpdateRoomInfoByRoomNumberSuccess(showState);
                        }
                    }

                    @Override
                    protected void onError(LiveException e, int itemIndex, int errorCount) {
                        super.onError(e, itemIndex, errorCount);
                        mView.onUpdateRoomInfoByRoomNumberFail();
                    }
                });
    }
}
