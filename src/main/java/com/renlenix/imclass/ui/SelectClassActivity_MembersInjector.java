/*
 * Supplies SelectClassActivity's presenter from a single provider. injectMembers rejects a null
 * activity, then writes the provider's get() result into mCreateClassPresenter. The static
 * injectMCreateClassPresenter does the same write for a given provider without that explicit null
 * check, and create wraps the constructor.
 */
package com.renlenix.imclass.ui;

import com.renlenix.imclass.di.contract.ICreateClassContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectClassActivity_MembersInjector
    implements MembersInjector<SelectClassActivity> {
  private final Provider<ICreateClassContract.IPresenter> mCreateClassPresenterProvider;

  public SelectClassActivity_MembersInjector(
      Provider<ICreateClassContract.IPresenter> mCreateClassPresenterProvider) {
    // The assert checks only when assertions are enabled; otherwise a null provider is kept and
    // only surfaces at its first get().
    assert mCreateClassPresenterProvider != null;
    this.mCreateClassPresenterProvider = mCreateClassPresenterProvider;
  }

  public static MembersInjector<SelectClassActivity> create(
      Provider<ICreateClassContract.IPresenter> mCreateClassPresenterProvider) {
    return new SelectClassActivity_MembersInjector(mCreateClassPresenterProvider);
  }

  @Override
  public void injectMembers(SelectClassActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mCreateClassPresenter = mCreateClassPresenterProvider.get();
  }

  public static void injectMCreateClassPresenter(
      SelectClassActivity instance,
      Provider<ICreateClassContract.IPresenter> mCreateClassPresenterProvider) {
    instance.mCreateClassPresenter = mCreateClassPresenterProvider.get();
  }
}
