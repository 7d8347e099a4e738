/*
 * Supplies IJoinRoomContract.IPresenter by getting a JoinRoomImpl from its Provider and returning
 * it through GourdModule.provideJoinRoomPresenter, which hands the same object back typed as the
 * interface.
 */
package com.renlenix.imclass.di.module;

import com.renlenix.imclass.di.contract.IJoinRoomContract;
import com.renlenix.imclass.di.presenter.JoinRoomImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GourdModule_ProvideJoinRoomPresenterFactory
    implements Factory<IJoinRoomContract.IPresenter> {
  private final GourdModule module;

  /**
   * Queried once per get() call; the factory keeps no instance of its own.
   */
  private final Provider<JoinRoomImpl> presenterProvider;

  public GourdModule_ProvideJoinRoomPresenterFactory(
      GourdModule module, Provider<JoinRoomImpl> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IJoinRoomContract.IPresenter get() {
    // A null from the module method becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideJoinRoomPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IJoinRoomContract.IPresenter> create(
      GourdModule module, Provider<JoinRoomImpl> presenterProvider) {
    return new GourdModule_ProvideJoinRoomPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link GourdModule#provideJoinRoomPresenter(JoinRoomImpl)}. */
  public static IJoinRoomContract.IPresenter proxyProvideJoinRoomPresenter(
      GourdModule instance, JoinRoomImpl joinRoomPresenter) {
    // Bypasses both the Provider and the null check, and passes a caller-supplied JoinRoomImpl
    // straight to the module.
    return instance.provideJoinRoomPresenter(joinRoomPresenter);
  }
}
