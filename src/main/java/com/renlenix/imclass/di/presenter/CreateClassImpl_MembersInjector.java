/*
 * Fills the two @Inject fields of CreateClassImpl from the two Providers it stores at
 * construction. injectMembers sets both fields in one call and asks each Provider for a value on
 * every injection. The static injectMUserRepository and injectMView each set a single field from a
 * Provider the caller passes in.
 */
package com.renlenix.imclass.di.presenter;

import com.data.http.data.repo.UserRepository;
import com.renlenix.imclass.di.contract.ICreateClassContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateClassImpl_MembersInjector
    implements MembersInjector<CreateClassImpl> {
  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<ICreateClassContract.IView> mViewProvider;

  public CreateClassImpl_MembersInjector(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<ICreateClassContract.IView> mViewProvider) {  
    // These asserts run only when the JVM has assertions enabled. Otherwise a null Provider is
    // stored and fails with a NullPointerException at the first injection.
    assert mUserRepositoryProvider != null;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
  }

  public static MembersInjector<CreateClassImpl> create(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<ICreateClassContract.IView> mViewProvider) {  
    return new CreateClassImpl_MembersInjector(mUserRepositoryProvider, mViewProvider);}

  @Override
  public void injectMembers(CreateClassImpl instance) {  
    // A null target is rejected up front with an explicit message, before any Provider is asked
    // for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserRepository = mUserRepositoryProvider.get();
    instance.mView = mViewProvider.get();
  }

  public static void injectMUserRepository(
      CreateClassImpl instance, Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  public static void injectMView(
      CreateClassImpl instance, Provider<ICreateClassContract.IView> mViewProvider) {
    instance.mView = mViewProvider.get();
  }
}
