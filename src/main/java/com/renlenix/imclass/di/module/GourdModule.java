/*
 * Carries the view objects of six screens into Dagger. A caller stores a view through the matching
 * fluent setter, and the component later reads it back through the paired view provider. Each
 * presenter provider returns the Impl object Dagger supplies, typed as its contract interface.
 * Every provider is marked @ActivityScope, and a view field stays null until its setter runs.
 */
package com.renlenix.imclass.di.module;

import com.data.http.data.di.ActivityScope;
import com.renlenix.imclass.di.contract.ICreateClassContract;
import com.renlenix.imclass.di.contract.IJoinRoomContract;
import com.renlenix.imclass.di.contract.ILoginContract;
import com.renlenix.imclass.di.contract.ILogoutContract;
import com.renlenix.imclass.di.contract.IMyClassContract;
import com.renlenix.imclass.di.contract.IUpdateContract;
import com.renlenix.imclass.di.presenter.CreateClassImpl;
import com.renlenix.imclass.di.presenter.JoinRoomImpl;
import com.renlenix.imclass.di.presenter.LoginImpl;
import com.renlenix.imclass.di.presenter.LogoutImpl;
import com.renlenix.imclass.di.presenter.MyClassImpl;
import com.renlenix.imclass.di.presenter.UpdateImpl;

import dagger.Provides;

@dagger.Module
@ActivityScope
public class GourdModule {
    /**
     * Each view field is filled only by its setter below; unset fields stay null, and the
     * factories for the view providers turn that null into a NullPointerException.
     */
    private ILoginContract.IView mLoginView;
    private ILogoutContract.IView mLogoutView;
    private IJoinRoomContract.IView mJoinRoomView;
    private IUpdateContract.IView mUpdateView;
    private ICreateClassContract.IView mCreateClassView;
    private IMyClassContract.IView mMyClassView;

    /**
     * The setters return this, so several views can be chained on one module instance before it is
     * handed to a component.
     */
    public GourdModule LoginView(ILoginContract.IView iLoginView) {
        this.mLoginView = iLoginView;
        return this;
    }

    public GourdModule LogoutView(ILogoutContract.IView iLogoutView) {
        this.mLogoutView = iLogoutView;
        return this;
    }

    public GourdModule JoinRoomView(IJoinRoomContract.IView iJoinRoomView) {
        this.mJoinRoomView = iJoinRoomView;
        return this;
    }

    public GourdModule UpdateView(IUpdateContract.IView iUpdateView) {
        this.mUpdateView = iUpdateView;
        return this;
    }

    public GourdModule CreateClassView(ICreateClassContract.IView iCreateClassView) {
        this.mCreateClassView = iCreateClassView;
        return this;
    }

    public GourdModule MyClassView(IMyClassContract.IView iMyClassView) {
        this.mMyClassView = iMyClassView;
        return this;
    }

    /**
     * Returns the stored view unchanged, so LoginView must be called before this is requested.
     */
    @ActivityScope
    @Provides
    ILoginContract.IView provideLoginView() {
        return mLoginView;
    }

    @ActivityScope
    @Provides
    ILoginContract.IPresenter provideLoginPresenter(LoginImpl loginPresenter) {
        return loginPresenter;
    }

    @ActivityScope
    @Provides
    ILogoutContract.IView provideLogoutView() {
        return mLogoutView;
    }

    @ActivityScope
    @Provides
    ILogoutContract.IPresenter provideLogoutPresenter(LogoutImpl logoutPresenter) {
        return logoutPresenter;
    }

    @ActivityScope
    @Provides
    IJoinRoomContract.IView provideJoinRoomView() {
        return mJoinRoomView;
    }

    @ActivityScope
    @Provides
    IJoinRoomContract.IPresenter provideJoinRoomPresenter(JoinRoomImpl joinRoomPresenter) {
        return joinRoomPresenter;
    }

    @ActivityScope
    @Provides
    IUpdateContract.IView provideUpdateView() {
        return mUpdateView;
    }

    @ActivityScope
    @Provides
    IUpdateContract.IPresenter provideUpdatePresenter(UpdateImpl updatePresenter) {
        return updatePresenter;
    }

    @ActivityScope
    @Provides
    ICreateClassContract.IView provideCreateClassView() {
        return mCreateClassView;
    }

    @ActivityScope
    @Provides
    ICreateClassContract.IPresenter provideCreateClassPresenter(CreateClassImpl createClassPresenter) {
        return createClassPresenter;
    }

    @ActivityScope
    @Provides
    IMyClassContract.IView provideMyClassView() {
        return mMyClassView;
    }

    @ActivityScope
    @Provides
    IMyClassContract.IPresenter provideMyClassPresenter(MyClassImpl myClassPresenter) {
        return myClassPresenter;
    }
}
