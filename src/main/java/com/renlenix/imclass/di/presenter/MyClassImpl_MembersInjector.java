/*
 * Fills the two injectable fields of a MyClassImpl from providers given at construction.
 * injectMembers sets both fields in one call, while the static helpers each set one field from a
 * provider the caller passes in. Every assignment asks its provider again, so whether instances
 * share a repository or view depends on the provider.
 */
package com.renlenix.imclass.di.presenter;

import com.data.http.data.repo.UserRepository;
import com.renlenix.imclass.di.contract.IMyClassContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyClassImpl_MembersInjector implements MembersInjector<MyClassImpl> {
  private final Provider<UserRepository> mUserRepositoryProvider;
  private final Provider<IMyClassContract.IView> mViewProvider;

  public MyClassImpl_MembersInjector(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<IMyClassContract.IView> mViewProvider) {
    // These checks run only when Java assertions are enabled. With them off, a null provider is
    // stored and the error surfaces as a NullPointerException at the first injection.
    assert mUserRepositoryProvider != null;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
  }

  public static MembersInjector<MyClassImpl> create(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<IMyClassContract.IView> mViewProvider) {
    return new MyClassImpl_MembersInjector(mUserRepositoryProvider, mViewProvider);
  }

  @Override
  public void injectMembers(MyClassImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserRepository = mUserRepositoryProvider.get();
    instance.mView = mViewProvider.get();
  }

  public static void injectMUserRepository(
      MyClassImpl instance, Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  public static void injectMView(
      MyClassImpl instance, Provider<IMyClassContract.IView> mViewProvider) {
    instance.mView = mViewProvider.get();
  }
}
