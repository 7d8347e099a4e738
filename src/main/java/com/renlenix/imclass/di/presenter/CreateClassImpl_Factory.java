/*
 * Builds CreateClassImpl objects for Dagger. get() calls the no-argument constructor and then runs
 * the stored members injector on the new object, so each returned presenter already has its
 * repository and view fields set. The static create() wraps a given injector in a new factory.
 */
package com.renlenix.imclass.di.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CreateClassImpl_Factory implements Factory<CreateClassImpl> {
  private final MembersInjector<CreateClassImpl> createClassImplMembersInjector;

  public CreateClassImpl_Factory(MembersInjector<CreateClassImpl> createClassImplMembersInjector) {  
    assert createClassImplMembersInjector != null;
    this.createClassImplMembersInjector = createClassImplMembersInjector;
  }

  @Override
  public CreateClassImpl get() {  
    return MembersInjectors.injectMembers(
        createClassImplMembersInjector, new CreateClassImpl());
  }

  public static Factory<CreateClassImpl> create(
      MembersInjector<CreateClassImpl> createClassImplMembersInjector) {
    return new CreateClassImpl_Factory(createClassImplMembersInjector);
  }
}
