/*
 * Fills the three injected fields of a MyClassRoomActivity (socket service, user service and
 * presenter) from providers passed in at construction. injectMembers sets all three at once, while
 * each static inject method sets a single field from the provider it is given. Both write the
 * package-visible fields directly, so the activity has to be in this package. create is a factory
 * that hands its arguments to the constructor unchanged.
 */
package com.renlenix.imclass.ui;

import com.data.http.data.service.SocketService;
import com.data.http.data.user.UserService;
import com.renlenix.imclass.di.contract.IMyClassContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyClassRoomActivity_MembersInjector
    implements MembersInjector<MyClassRoomActivity> {
  private final Provider<SocketService> socketServiceProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<IMyClassContract.IPresenter> presenterProvider;

  public MyClassRoomActivity_MembersInjector(
      Provider<SocketService> socketServiceProvider,
      Provider<UserService> userServiceProvider,
      Provider<IMyClassContract.IPresenter> presenterProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and only shows up when get() is called on it.
    assert socketServiceProvider != null;
    this.socketServiceProvider = socketServiceProvider;
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyClassRoomActivity> create(
      Provider<SocketService> socketServiceProvider,
      Provider<UserService> userServiceProvider,
      Provider<IMyClassContract.IPresenter> presenterProvider) {
    return new MyClassRoomActivity_MembersInjector(
        socketServiceProvider, userServiceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MyClassRoomActivity instance) {
    // Rejects a null target before any provider is read, so no get() runs for a null instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets whatever its provider returns at this moment; whether that object is new or
    // shared depends on the provider passed in.
    instance.socketService = socketServiceProvider.get();
    instance.userService = userServiceProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static void injectSocketService(
      MyClassRoomActivity instance, Provider<SocketService> socketServiceProvider) {
    instance.socketService = socketServiceProvider.get();
  }

  public static void injectUserService(
      MyClassRoomActivity instance, Provider<UserService> userServiceProvider) {
    instance.userService = userServiceProvider.get();
  }

  public static void injectPresenter(
      MyClassRoomActivity instance, Provider<IMyClassContract.IPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
