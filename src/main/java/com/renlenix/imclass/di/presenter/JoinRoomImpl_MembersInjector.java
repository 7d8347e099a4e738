/*
 * Fills the repository and view fields of JoinRoomImpl from two Providers held since construction.
 * injectMembers sets both fields and calls each Provider's get() once per injected object. The
 * static injectMUserRepository and injectMView each set a single field from a Provider passed in
 * by the caller.
 */
package com.renlenix.imclass.di.presenter;

import com.data.http.data.repo.UserRepository;
import com.renlenix.imclass.di.contract.IJoinRoomContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JoinRoomImpl_MembersInjector implements MembersInjector<JoinRoomImpl> {
  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<IJoinRoomContract.IView> mViewProvider;

  public JoinRoomImpl_MembersInjector(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<IJoinRoomContract.IView> mViewProvider) {  
    // These assertions are checked only when assertions are enabled; without them, a null Provider
    // is kept and fails later with a NullPointerException inside injectMembers.
    assert mUserRepositoryProvider != null;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
  }

  public static MembersInjector<JoinRoomImpl> create(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<IJoinRoomContract.IView> mViewProvider) {  
    return new JoinRoomImpl_MembersInjector(mUserRepositoryProvider, mViewProvider);}

  @Override
  public void injectMembers(JoinRoomImpl instance) {  
    // A null target is rejected with an explicit NullPointerException message before either
    // Provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserRepository = mUserRepositoryProvider.get();
    instance.mView = mViewProvider.get();
  }

  public static void injectMUserRepository(
      JoinRoomImpl instance, Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  public static void injectMView(
      JoinRoomImpl instance, Provider<IJoinRoomContract.IView> mViewProvider) {
    instance.mView = mViewProvider.get();
  }
}
