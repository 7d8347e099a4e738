/*
 * Supplies IUpdateContract.IView by reading the view that GourdModule.UpdateView stored, and reads
 * it again on every get() call.
 */
package com.renlenix.imclass.di.module;

import com.renlenix.imclass.di.contract.IUpdateContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GourdModule_ProvideUpdateViewFactory implements Factory<IUpdateContract.IView> {
  private final GourdModule module;

  public GourdModule_ProvideUpdateViewFactory(GourdModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IUpdateContract.IView get() {
    // If UpdateView was not called, the module field is null, and checkNotNull throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideUpdateView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IUpdateContract.IView> create(GourdModule module) {
    return new GourdModule_ProvideUpdateViewFactory(module);
  }

  /** Proxies {@link GourdModule#provideUpdateView()}. */
  public static IUpdateContract.IView proxyProvideUpdateView(GourdModule instance) {
    // Unlike get(), this applies no null check.
    return instance.provideUpdateView();
  }
}
