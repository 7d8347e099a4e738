/*
 * Sets the repository and view fields of an UpdateImpl from two providers kept since construction.
 * injectMembers rejects a null instance and then assigns both fields. The static helpers assign a
 * single field from a provider the caller supplies, and they do not null-check the instance.
 */
package com.renlenix.imclass.di.presenter;

import com.data.http.data.repo.UserRepository;
import com.renlenix.imclass.di.contract.IUpdateContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateImpl_MembersInjector implements MembersInjector<UpdateImpl> {
  private final Provider<UserRepository> mUserRepositoryProvider;
  private final Provider<IUpdateContract.IView> mViewProvider;

  public UpdateImpl_MembersInjector(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<IUpdateContract.IView> mViewProvider) {
    // Checked only when assertions are enabled. With them off, a null provider is kept and fails
    // on the first injection.
    assert mUserRepositoryProvider != null;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
  }

  public static MembersInjector<UpdateImpl> create(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<IUpdateContract.IView> mViewProvider) {
    return new UpdateImpl_MembersInjector(mUserRepositoryProvider, mViewProvider);
  }

  @Override
  public void injectMembers(UpdateImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call fetches from the provider again, so two injected presenters may or may not share
    // the same repository or view.
    instance.mUserRepository = mUserRepositoryProvider.get();
    instance.mView = mViewProvider.get();
  }

  public static void injectMUserRepository(
      UpdateImpl instance, Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  public static void injectMView(
      UpdateImpl instance, Provider<IUpdateContract.IView> mViewProvider) {
    instance.mView = mViewProvider.get();
  }
}
