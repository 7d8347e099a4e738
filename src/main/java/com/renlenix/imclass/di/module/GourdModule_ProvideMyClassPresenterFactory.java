/*
 * Supplies IMyClassContract.IPresenter. Each get() call obtains a MyClassImpl from the Provider
 * given at construction and returns it through GourdModule.provideMyClassPresenter, which only
 * retypes it as the interface.
 */
package com.renlenix.imclass.di.module;

import com.renlenix.imclass.di.contract.IMyClassContract;
import com.renlenix.imclass.di.presenter.MyClassImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GourdModule_ProvideMyClassPresenterFactory
    implements Factory<IMyClassContract.IPresenter> {
  private final GourdModule module;

  /**
   * Whether repeated get() calls yield the same MyClassImpl depends entirely on this provider,
   * since the factory stores no result.
   */
  private final Provider<MyClassImpl> presenterProvider;

  public GourdModule_ProvideMyClassPresenterFactory(
      GourdModule module, Provider<MyClassImpl> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IMyClassContract.IPresenter get() {
    // A null returned from the module method becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideMyClassPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IMyClassContract.IPresenter> create(
      GourdModule module, Provider<MyClassImpl> presenterProvider) {
    return new GourdModule_ProvideMyClassPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link GourdModule#provideMyClassPresenter(MyClassImpl)}. */
  public static IMyClassContract.IPresenter proxyProvideMyClassPresenter(
      GourdModule instance, MyClassImpl myClassPresenter) {
    // Skips both the provider and the null check.
    return instance.provideMyClassPresenter(myClassPresenter);
  }
}
