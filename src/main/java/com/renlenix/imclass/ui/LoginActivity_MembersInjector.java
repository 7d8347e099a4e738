/*
 * Fills LoginActivity's presenter and user-service fields from the two providers given at
 * construction. injectMembers takes one value from each provider per call and writes the fields
 * directly, rejecting a null target with a NullPointerException. The static inject methods set a
 * single field from a caller-supplied provider. The constructor asserts reject null providers only
 * when Java assertions are enabled.
 */
package com.renlenix.imclass.ui;

import com.data.http.data.user.UserService;
import com.renlenix.imclass.di.contract.ILoginContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
    private final Provider<ILoginContract.IPresenter> iPresenterProvider;

    private final Provider<UserService> userServiceProvider;

    public LoginActivity_MembersInjector(Provider<ILoginContract.IPresenter> iPresenterProvider, Provider<UserService> userServiceProvider) {  
    assert iPresenterProvider != null;
    this.iPresenterProvider = iPresenterProvider;
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<ILoginContract.IPresenter> iPresenterProvider, Provider<UserService> userServiceProvider) {  
      return new LoginActivity_MembersInjector(iPresenterProvider, userServiceProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new get is made on every call, so whether the presenter and service are shared depends on
    // how the providers are scoped.
    instance.iPresenter = iPresenterProvider.get();
    instance.userService = userServiceProvider.get();
  }

  public static void injectIPresenter(LoginActivity instance, Provider<ILoginContract.IPresenter> iPresenterProvider) {
    instance.iPresenter = iPresenterProvider.get();
  }

  public static void injectUserService(LoginActivity instance, Provider<UserService> userServiceProvider) {
    instance.userService = userServiceProvider.get();
  }
}
