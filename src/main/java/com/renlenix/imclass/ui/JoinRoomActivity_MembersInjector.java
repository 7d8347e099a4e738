/*
 * Fills JoinRoomActivity's three injected fields, the logout presenter, the join-room presenter
 * and the user service, from providers given at construction. injectMembers reads each provider
 * once per call and assigns the fields directly, which requires them to be visible within the
 * package. The static inject methods do the same for one field at a time from a caller-supplied
 * provider. The constructor asserts reject null providers only when Java assertions are enabled.
 */
package com.renlenix.imclass.ui;

import com.data.http.data.user.UserService;
import com.renlenix.imclass.di.contract.IJoinRoomContract;
import com.renlenix.imclass.di.contract.ILogoutContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JoinRoomActivity_MembersInjector implements MembersInjector<JoinRoomActivity> {
    private final Provider<ILogoutContract.IPresenter> logoutPresenterProvider;

    private final Provider<IJoinRoomContract.IPresenter> joinRoomPresenterProvider;

    private final Provider<UserService> userServiceProvider;

    public JoinRoomActivity_MembersInjector(Provider<ILogoutContract.IPresenter> logoutPresenterProvider, Provider<IJoinRoomContract.IPresenter> joinRoomPresenterProvider, Provider<UserService> userServiceProvider) {  
    assert logoutPresenterProvider != null;
    this.logoutPresenterProvider = logoutPresenterProvider;
    assert joinRoomPresenterProvider != null;
    this.joinRoomPresenterProvider = joinRoomPresenterProvider;
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<JoinRoomActivity> create(Provider<ILogoutContract.IPresenter> logoutPresenterProvider, Provider<IJoinRoomContract.IPresenter> joinRoomPresenterProvider, Provider<UserService> userServiceProvider) {  
      return new JoinRoomActivity_MembersInjector(logoutPresenterProvider, joinRoomPresenterProvider, userServiceProvider);
  }

  @Override
  public void injectMembers(JoinRoomActivity instance) {  
    if (instance == null) {
      // A null target fails with an explicit NullPointerException before any provider is queried.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new get is made on every call, so whether instances are shared depends on how the
    // providers are scoped.
    instance.logoutPresenter = logoutPresenterProvider.get();
    instance.joinRoomPresenter = joinRoomPresenterProvider.get();
    instance.userService = userServiceProvider.get();
  }

  /**
   * Sets only the logout presenter, using the provider passed in rather than the stored one.
   */
  public static void injectLogoutPresenter(JoinRoomActivity instance, Provider<ILogoutContract.IPresenter> logoutPresenterProvider) {
    instance.logoutPresenter = logoutPresenterProvider.get();
  }

  public static void injectJoinRoomPresenter(JoinRoomActivity instance, Provider<IJoinRoomContract.IPresenter> joinRoomPresenterProvider) {
    instance.joinRoomPresenter = joinRoomPresenterProvider.get();
  }

  public static void injectUserService(JoinRoomActivity instance, Provider<UserService> userServiceProvider) {
    instance.userService = userServiceProvider.get();
  }
}
