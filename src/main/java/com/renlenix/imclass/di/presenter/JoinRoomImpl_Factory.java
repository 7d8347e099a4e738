/*
 * Supplies JoinRoomImpl objects to Dagger. get() constructs a new presenter on each call and runs
 * the stored members injector on it before returning it. The static create() wraps a given
 * injector in a new factory.
 */
package com.renlenix.imclass.di.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class JoinRoomImpl_Factory implements Factory<JoinRoomImpl> {
  private final MembersInjector<JoinRoomImpl> joinRoomImplMembersInjector;

  public JoinRoomImpl_Factory(MembersInjector<JoinRoomImpl> joinRoomImplMembersInjector) {  
    assert joinRoomImplMembersInjector != null;
    this.joinRoomImplMembersInjector = joinRoomImplMembersInjector;
  }

  @Override
  public JoinRoomImpl get() {  
    return MembersInjectors.injectMembers(
        joinRoomImplMembersInjector, new JoinRoomImpl());
  }

  public static Factory<JoinRoomImpl> create(
      MembersInjector<JoinRoomImpl> joinRoomImplMembersInjector) {
    return new JoinRoomImpl_Factory(joinRoomImplMembersInjector);
  }
}
