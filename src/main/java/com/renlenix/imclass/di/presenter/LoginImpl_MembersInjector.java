/*
 * Fills the view and repository fields of LoginImpl from two Providers held since construction.
 * injectMembers sets both fields and calls each Provider's get() once per injected object. The
 * static injectMUserRepository and injectMView each set a single field from a Provider passed in
 * by the caller.
 */
package com.renlenix.imclass.di.presenter;

import com.data.http.data.repo.UserRepository;
import com.renlenix.imclass.di.contract.ILoginContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginImpl_MembersInjector implements MembersInjector<LoginImpl> {
  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<ILoginContract.IView> mViewProvider;

  public LoginImpl_MembersInjector(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<ILoginContract.IView> mViewProvider) {  
    // These assertions are checked only when assertions are enabled; otherwise a null Provider is
    // stored and fails with a NullPointerException on the first injection.
    assert mUserRepositoryProvider != null;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
  }

  public static MembersInjector<LoginImpl> create(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<ILoginContract.IView> mViewProvider) {  
    return new LoginImpl_MembersInjector(mUserRepositoryProvider, mViewProvider);}

  @Override
  public void injectMembers(LoginImpl instance) {  
    // A null target is rejected with an explicit message before either Provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserRepository = mUserRepositoryProvider.get();
    instance.mView = mViewProvider.get();
  }

  public static void injectMUserRepository(
      LoginImpl instance, Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  public static void injectMView(
      LoginImpl instance, Provider<ILoginContract.IView> mViewProvider) {
    instance.mView = mViewProvider.get();
  }
}
