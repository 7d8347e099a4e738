/*
 * Builds MyClassImpl instances. Each get call creates a new presenter with the no-argument
 * constructor and hands it to the stored members injector, so the presenter it returns already has
 * its repository and view set.
 */
package com.renlenix.imclass.di.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MyClassImpl_Factory implements Factory<MyClassImpl> {
  private final MembersInjector<MyClassImpl> myClassImplMembersInjector;

  public MyClassImpl_Factory(MembersInjector<MyClassImpl> myClassImplMembersInjector) {
    assert myClassImplMembersInjector != null;
    this.myClassImplMembersInjector = myClassImplMembersInjector;
  }

  @Override
  public MyClassImpl get() {
    return MembersInjectors.injectMembers(
        myClassImplMembersInjector, new MyClassImpl());
  }

  public static Factory<MyClassImpl> create(
      MembersInjector<MyClassImpl> myClassImplMembersInjector) {
    return new MyClassImpl_Factory(myClassImplMembersInjector);
  }
}
