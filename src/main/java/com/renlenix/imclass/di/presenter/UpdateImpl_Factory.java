/*
 * Supplies UpdateImpl instances. Each get call constructs a fresh presenter and runs the stored
 * members injector on it before returning it, so the returned presenter already has its repository
 * and view set.
 */
package com.renlenix.imclass.di.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UpdateImpl_Factory implements Factory<UpdateImpl> {
  private final MembersInjector<UpdateImpl> updateImplMembersInjector;

  public UpdateImpl_Factory(MembersInjector<UpdateImpl> updateImplMembersInjector) {
    assert updateImplMembersInjector != null;
    this.updateImplMembersInjector = updateImplMembersInjector;
  }

  @Override
  public UpdateImpl get() {
    return MembersInjectors.injectMembers(updateImplMembersInjector, new UpdateImpl());
  }

  public static Factory<UpdateImpl> create(
      MembersInjector<UpdateImpl> updateImplMembersInjector) {
    return new UpdateImpl_Factory(updateImplMembersInjector);
  }
}
