/*
 * Fills SplashActivity's user service, update presenter and socket service from three providers.
 * injectMembers writes all three fields after rejecting a null activity, and each static inject
 * method writes one field from the provider it is given, so a caller can set fields one at a time.
 * The constructor keeps the providers, and create is a factory that passes its arguments to it
 * unchanged.
 */
package com.renlenix.imclass.ui;

import com.data.http.data.service.SocketService;
import com.data.http.data.user.UserService;
import com.renlenix.imclass.di.contract.IUpdateContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<IUpdateContract.IPresenter> iPresenterProvider;

  private final Provider<SocketService> socketServiceProvider;

  public SplashActivity_MembersInjector(
      Provider<UserService> userServiceProvider,
      Provider<IUpdateContract.IPresenter> iPresenterProvider,
      Provider<SocketService> socketServiceProvider) {
    // As in the other injectors, these asserts check only when Java assertions are enabled.
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
    assert iPresenterProvider != null;
    this.iPresenterProvider = iPresenterProvider;
    assert socketServiceProvider != null;
    this.socketServiceProvider = socketServiceProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<UserService> userServiceProvider,
      Provider<IUpdateContract.IPresenter> iPresenterProvider,
      Provider<SocketService> socketServiceProvider) {
    return new SplashActivity_MembersInjector(
        userServiceProvider, iPresenterProvider, socketServiceProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() happens at injection time, so the fields keep the objects returned at that moment
    // until the activity is injected again.
    instance.userService = userServiceProvider.get();
    instance.iPresenter = iPresenterProvider.get();
    instance.socketService = socketServiceProvider.get();
  }

  public static void injectUserService(
      SplashActivity instance, Provider<UserService> userServiceProvider) {
    instance.userService = userServiceProvider.get();
  }

  public static void injectIPresenter(
      SplashActivity instance, Provider<IUpdateContract.IPresenter> iPresenterProvider) {
    instance.iPresenter = iPresenterProvider.get();
  }

  public static void injectSocketService(
      SplashActivity instance, Provider<SocketService> socketServiceProvider) {
    instance.socketService = socketServiceProvider.get();
  }
}
