/*
 * Dagger members injector for MyApplication: each injectMembers call takes a UserService from the
 * provider and writes it into the application's package-visible userService field.
 */
package com.renlenix.imclass.app;

import com.data.http.data.user.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyApplication_MembersInjector implements MembersInjector<MyApplication> {
  private final Provider<UserService> userServiceProvider;

  public MyApplication_MembersInjector(Provider<UserService> userServiceProvider) {
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<MyApplication> create(Provider<UserService> userServiceProvider) {
    return new MyApplication_MembersInjector(userServiceProvider);
  }

  @Override
  public void injectMembers(MyApplication instance) {
    // A null target fails here, before any field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on every injection; whether the same instance comes back depends on the
    // provider's scope.
    instance.userService = userServiceProvider.get();
  }
}
