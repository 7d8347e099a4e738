/*
 * Supplies ICreateClassContract.IPresenter by asking its Provider for a CreateClassImpl and
 * passing that object through GourdModule.provideCreateClassPresenter. The module and provider are
 * fixed at construction. Each get() call asks the provider again, so whether instances are shared
 * depends on that provider.
 */
package com.renlenix.imclass.di.module;

import com.renlenix.imclass.di.contract.ICreateClassContract;
import com.renlenix.imclass.di.presenter.CreateClassImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GourdModule_ProvideCreateClassPresenterFactory
    implements Factory<ICreateClassContract.IPresenter> {
  private final GourdModule module;

  private final Provider<CreateClassImpl> presenterProvider;

  public GourdModule_ProvideCreateClassPresenterFactory(
      GourdModule module, Provider<CreateClassImpl> presenterProvider) {
    // These null checks are assert statements, so they run only when the JVM has assertions
    // enabled.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ICreateClassContract.IPresenter get() {
    // The presenter is fetched first and then handed to the module; a null result from the module
    // throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideCreateClassPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICreateClassContract.IPresenter> create(
      GourdModule module, Provider<CreateClassImpl> presenterProvider) {
    return new GourdModule_ProvideCreateClassPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link GourdModule#provideCreateClassPresenter(CreateClassImpl)}. */
  public static ICreateClassContract.IPresenter proxyProvideCreateClassPresenter(
      GourdModule instance, CreateClassImpl createClassPresenter) {
    return instance.provideCreateClassPresenter(createClassPresenter);
  }
}
