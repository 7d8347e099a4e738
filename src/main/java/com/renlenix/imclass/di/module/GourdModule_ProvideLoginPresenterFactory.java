/*
 * Adapts GourdModule's provideLoginPresenter into a Dagger Factory for ILoginContract.IPresenter.
 * Each get() pulls a LoginImpl from presenterProvider, hands it to the module and returns the
 * module's answer. create is the entry point for building the factory, and
 * proxyProvideLoginPresenter calls the module directly.
 */
package com.renlenix.imclass.di.module;

import com.renlenix.imclass.di.contract.ILoginContract;
import com.renlenix.imclass.di.presenter.LoginImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the login presenter by asking presenterProvider for a LoginImpl on every get().
 * Any reuse comes from the provider or scope, not from this class.
 */
public final class GourdModule_ProvideLoginPresenterFactory
    implements Factory<ILoginContract.IPresenter> {
  private final GourdModule module;

  private final Provider<LoginImpl> presenterProvider;

  public GourdModule_ProvideLoginPresenterFactory(
      GourdModule module, Provider<LoginImpl> presenterProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null argument shows up
    // as a NullPointerException at the first get().
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ILoginContract.IPresenter get() {
    // A null from the module throws a NullPointerException carrying this message instead of
    // handing null to the graph.
    return Preconditions.checkNotNull(
        module.provideLoginPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ILoginContract.IPresenter> create(
      GourdModule module, Provider<LoginImpl> presenterProvider) {
    return new GourdModule_ProvideLoginPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link GourdModule#provideLoginPresenter(LoginImpl)}. */
  public static ILoginContract.IPresenter proxyProvideLoginPresenter(
      GourdModule instance, LoginImpl loginPresenter) {
    // Unlike get(), this path applies no null check to the module's result.
    return instance.provideLoginPresenter(loginPresenter);
  }
}
