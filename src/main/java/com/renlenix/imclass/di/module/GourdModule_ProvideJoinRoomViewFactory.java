/*
 * Supplies IJoinRoomContract.IView by returning whatever GourdModule.JoinRoomView last stored in
 * the module.
 */
package com.renlenix.imclass.di.module;

import com.renlenix.imclass.di.contract.IJoinRoomContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GourdModule_ProvideJoinRoomViewFactory implements Factory<IJoinRoomContract.IView> {
  private final GourdModule module;

  public GourdModule_ProvideJoinRoomViewFactory(GourdModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IJoinRoomContract.IView get() {
    // The module hands back its field unchanged, so if JoinRoomView was never called on that
    // module, this throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideJoinRoomView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor, but returns the result typed as the Factory interface.
   */
  public static Factory<IJoinRoomContract.IView> create(GourdModule module) {
    return new GourdModule_ProvideJoinRoomViewFactory(module);
  }

  /** Proxies {@link GourdModule#provideJoinRoomView()}. */
  public static IJoinRoomContract.IView proxyProvideJoinRoomView(GourdModule instance) {
    return instance.provideJoinRoomView();
  }
}
