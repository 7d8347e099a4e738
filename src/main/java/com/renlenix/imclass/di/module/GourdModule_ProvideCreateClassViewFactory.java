/*
 * Supplies ICreateClassContract.IView by reading the view that GourdModule.CreateClassView stored,
 * and reads it again on every get() call.
 */
package com.renlenix.imclass.di.module;

import com.renlenix.imclass.di.contract.ICreateClassContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GourdModule_ProvideCreateClassViewFactory
    implements Factory<ICreateClassContract.IView> {
  private final GourdModule module;

  public GourdModule_ProvideCreateClassViewFactory(GourdModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ICreateClassContract.IView get() {
    // If CreateClassView was never called on the module, the field is null and this check throws a
    // NullPointerException instead of returning it.
    return Preconditions.checkNotNull(
        module.provideCreateClassView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICreateClassContract.IView> create(GourdModule module) {
    return new GourdModule_ProvideCreateClassViewFactory(module);
  }

  /** Proxies {@link GourdModule#provideCreateClassView()}. */
  public static ICreateClassContract.IView proxyProvideCreateClassView(GourdModule instance) {
    // Unlike get(), the static proxy returns the module's value without the null check.
    return instance.provideCreateClassView();
  }
}
