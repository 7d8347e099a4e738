/*
 * Fills the repository and view fields of LogoutImpl from two Providers held since construction.
 * injectMembers sets both fields and calls each Provider's get() once per injected object. The
 * static injectMUserRepository and injectMView each set a single field from a Provider passed in
 * by the caller.
 */
package com.renlenix.imclass.di.presenter;

import com.data.http.data.repo.UserRepository;
import com.renlenix.imclass.di.contract.ILogoutContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogoutImpl_MembersInjector implements MembersInjector<LogoutImpl> {
  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<ILogoutContract.IView> mViewProvider;

  public LogoutImpl_MembersInjector(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<ILogoutContract.IView> mViewProvider) {  
    // These assertions are checked only when assertions are enabled; without them, a null Provider
    // is kept and fails later with a NullPointerException inside injectMembers.
    assert mUserRepositoryProvider != null;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
  }

  public static MembersInjector<LogoutImpl> create(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<ILogoutContract.IView> mViewProvider) {  
    return new LogoutImpl_MembersInjector(mUserRepositoryProvider, mViewProvider);}

  @Override
  public void injectMembers(LogoutImpl instance) {  
    // A null target is rejected with an explicit message before either Provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserRepository = mUserRepositoryProvider.get();
    instance.mView = mViewProvider.get();
  }

  public static void injectMUserRepository(
      LogoutImpl instance, Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  public static void injectMView(
      LogoutImpl instance, Provider<ILogoutContract.IView> mViewProvider) {
    instance.mView = mViewProvider.get();
  }
}
