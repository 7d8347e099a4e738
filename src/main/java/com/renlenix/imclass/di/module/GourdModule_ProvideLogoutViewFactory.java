/*
 * Supplies ILogoutContract.IView by reading the view stored through GourdModule.LogoutView each
 * time get() is called.
 */
package com.renlenix.imclass.di.module;

import com.renlenix.imclass.di.contract.ILogoutContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GourdModule_ProvideLogoutViewFactory implements Factory<ILogoutContract.IView> {
  private final GourdModule module;

  public GourdModule_ProvideLogoutViewFactory(GourdModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ILogoutContract.IView get() {
    // A null field, which remains when LogoutView was not called, makes checkNotNull throw a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideLogoutView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shorthand for the constructor, typed as Factory.
   */
  public static Factory<ILogoutContract.IView> create(GourdModule module) {
    return new GourdModule_ProvideLogoutViewFactory(module);
  }

  /** Proxies {@link GourdModule#provideLogoutView()}. */
  public static ILogoutContract.IView proxyProvideLogoutView(GourdModule instance) {
    return instance.provideLogoutView();
  }
}
