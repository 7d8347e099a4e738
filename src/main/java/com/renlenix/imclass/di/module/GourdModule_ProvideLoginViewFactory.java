/*
 * Supplies ILoginContract.IView by reading the view that GourdModule.LoginView stored, and checks
 * it for null on each get() call.
 */
package com.renlenix.imclass.di.module;

import com.renlenix.imclass.di.contract.ILoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GourdModule_ProvideLoginViewFactory implements Factory<ILoginContract.IView> {
  private final GourdModule module;

  public GourdModule_ProvideLoginViewFactory(GourdModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ILoginContract.IView get() {
    // Throws a NullPointerException with this message when LoginView was never called, since the
    // module field then stays null.
    return Preconditions.checkNotNull(
        module.provideLoginView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ILoginContract.IView> create(GourdModule module) {
    return new GourdModule_ProvideLoginViewFactory(module);
  }

  /** Proxies {@link GourdModule#provideLoginView()}. */
  public static ILoginContract.IView proxyProvideLoginView(GourdModule instance) {
    // Returns the module's value without the null check that get() applies.
    return instance.provideLoginView();
  }
}
