/*
 * Supplies LogoutImpl objects to Dagger. get() constructs a new presenter on each call and runs
 * the stored members injector on it before returning it. The static create() wraps a given
 * injector in a new factory.
 */
package com.renlenix.imclass.di.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LogoutImpl_Factory implements Factory<LogoutImpl> {
  private final MembersInjector<LogoutImpl> logoutImplMembersInjector;

  public LogoutImpl_Factory(MembersInjector<LogoutImpl> logoutImplMembersInjector) {  
    assert logoutImplMembersInjector != null;
    this.logoutImplMembersInjector = logoutImplMembersInjector;
  }

  @Override
  public LogoutImpl get() {  
    return MembersInjectors.injectMembers(
        logoutImplMembersInjector, new LogoutImpl());
  }

  public static Factory<LogoutImpl> create(
      MembersInjector<LogoutImpl> logoutImplMembersInjector) {
    return new LogoutImpl_Factory(logoutImplMembersInjector);
  }
}
