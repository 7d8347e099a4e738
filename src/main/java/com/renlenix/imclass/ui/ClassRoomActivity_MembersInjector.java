/*
 * Sets the socketService and userService fields of a ClassRoomActivity from two providers, calling
 * each provider's get once per injection. The constructor's null checks are Java asserts, so they
 * run only when assertions are enabled; create just wraps the constructor. injectMembers rejects a
 * null activity with a NullPointerException, while the two static helpers each set a single field
 * without that check.
 */
package com.renlenix.imclass.ui;

import com.data.http.data.service.SocketService;
import com.data.http.data.user.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassRoomActivity_MembersInjector implements MembersInjector<ClassRoomActivity> {
  private final Provider<SocketService> socketServiceProvider;

  private final Provider<UserService> userServiceProvider;

  public ClassRoomActivity_MembersInjector(
      Provider<SocketService> socketServiceProvider, Provider<UserService> userServiceProvider) {
    assert socketServiceProvider != null;
    this.socketServiceProvider = socketServiceProvider;
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<ClassRoomActivity> create(
      Provider<SocketService> socketServiceProvider, Provider<UserService> userServiceProvider) {
    return new ClassRoomActivity_MembersInjector(socketServiceProvider, userServiceProvider);
  }

  @Override
  public void injectMembers(ClassRoomActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The activity's fields are package-private, which lets code in the same package assign them
    // directly.
    instance.socketService = socketServiceProvider.get();
    instance.userService = userServiceProvider.get();
  }

  public static void injectSocketService(
      ClassRoomActivity instance, Provider<SocketService> socketServiceProvider) {
    instance.socketService = socketServiceProvider.get();
  }

  public static void injectUserService(
      ClassRoomActivity instance, Provider<UserService> userServiceProvider) {
    instance.userService = userServiceProvider.get();
  }
}
