/*
 * Supplies IMyClassContract.IView by reading the view stored through GourdModule.MyClassView, once
 * per get() call.
 */
package com.renlenix.imclass.di.module;

import com.renlenix.imclass.di.contract.IMyClassContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GourdModule_ProvideMyClassViewFactory implements Factory<IMyClassContract.IView> {
  private final GourdModule module;

  public GourdModule_ProvideMyClassViewFactory(GourdModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IMyClassContract.IView get() {
    // Because the module returns its field as it is, MyClassView must have been called on that
    // module before this runs; otherwise a NullPointerException is thrown.
    return Preconditions.checkNotNull(
        module.provideMyClassView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, typed as Factory.
   */
  public static Factory<IMyClassContract.IView> create(GourdModule module) {
    return new GourdModule_ProvideMyClassViewFactory(module);
  }

  /** Proxies {@link GourdModule#provideMyClassView()}. */
  public static IMyClassContract.IView proxyProvideMyClassView(GourdModule instance) {
    return instance.provideMyClassView();
  }
}
