/*
 * Supplies IUpdateContract.IPresenter by fetching an UpdateImpl from its Provider on every get()
 * call and returning it through GourdModule.provideUpdatePresenter, which hands back the same
 * object typed as the interface.
 */
package com.renlenix.imclass.di.module;

import com.renlenix.imclass.di.contract.IUpdateContract;
import com.renlenix.imclass.di.presenter.UpdateImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GourdModule_ProvideUpdatePresenterFactory
    implements Factory<IUpdateContract.IPresenter> {
  private final GourdModule module;

  private final Provider<UpdateImpl> presenterProvider;

  public GourdModule_ProvideUpdatePresenterFactory(
      GourdModule module, Provider<UpdateImpl> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IUpdateContract.IPresenter get() {
    // The provider is called first and then the module; a null result throws a
    // NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(
        module.provideUpdatePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IUpdateContract.IPresenter> create(
      GourdModule module, Provider<UpdateImpl> presenterProvider) {
    return new GourdModule_ProvideUpdatePresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link GourdModule#provideUpdatePresenter(UpdateImpl)}. */
  public static IUpdateContract.IPresenter proxyProvideUpdatePresenter(
      GourdModule instance, UpdateImpl updatePresenter) {
    // Takes the UpdateImpl directly from the caller and applies no null check.
    return instance.provideUpdatePresenter(updatePresenter);
  }
}
