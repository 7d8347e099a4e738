/*
 * Supplies LoginImpl objects to Dagger. get() constructs a fresh presenter and runs the stored
 * members injector on it, so the view and repository fields are set before it is returned. The
 * static create() wraps a given injector.
 */
package com.renlenix.imclass.di.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LoginImpl_Factory implements Factory<LoginImpl> {
  private final MembersInjector<LoginImpl> loginImplMembersInjector;

  public LoginImpl_Factory(MembersInjector<LoginImpl> loginImplMembersInjector) {  
    assert loginImplMembersInjector != null;
    this.loginImplMembersInjector = loginImplMembersInjector;
  }

  @Override
  public LoginImpl get() {  
    return MembersInjectors.injectMembers(
        loginImplMembersInjector, new LoginImpl());
  }

  public static Factory<LoginImpl> create(
      MembersInjector<LoginImpl> loginImplMembersInjector) {
    return new LoginImpl_Factory(loginImplMembersInjector);
  }
}
