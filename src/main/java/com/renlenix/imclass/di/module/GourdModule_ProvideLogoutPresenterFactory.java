/*
 * Supplies ILogoutContract.IPresenter by taking a LogoutImpl from its Provider and passing it
 * through GourdModule.provideLogoutPresenter, which returns it typed as the interface. Nothing is
 * cached here.
 */
package com.renlenix.imclass.di.module;

import com.renlenix.imclass.di.contract.ILogoutContract;
import com.renlenix.imclass.di.presenter.LogoutImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GourdModule_ProvideLogoutPresenterFactory
    implements Factory<ILogoutContract.IPresenter> {
  private final GourdModule module;

  private final Provider<LogoutImpl> presenterProvider;

  public GourdModule_ProvideLogoutPresenterFactory(
      GourdModule module, Provider<LogoutImpl> presenterProvider) {
    // These asserts run only when the JVM has assertions enabled; without them, a null argument is
    // stored and first fails when get() dereferences it.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ILogoutContract.IPresenter get() {
    // The module call runs after presenterProvider.get(), and its result must be non-null, or this
    // throws.
    return Preconditions.checkNotNull(
        module.provideLogoutPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ILogoutContract.IPresenter> create(
      GourdModule module, Provider<LogoutImpl> presenterProvider) {
    return new GourdModule_ProvideLogoutPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link GourdModule#provideLogoutPresenter(LogoutImpl)}. */
  public static ILogoutContract.IPresenter proxyProvideLogoutPresenter(
      GourdModule instance, LogoutImpl logoutPresenter) {
    return instance.provideLogoutPresenter(logoutPresenter);
  }
}
