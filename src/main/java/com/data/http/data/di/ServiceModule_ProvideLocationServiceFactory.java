/*
 * A Factory for LocationService. Each get() takes a Context from its provider, passes it to the
 * module's provideLocationService and turns a null result into a NullPointerException. Nothing is
 * cached, so each call makes a new service.
 */
package com.data.http.data.di;

import android.content.Context;
import com.data.http.data.service.LocationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideLocationServiceFactory implements Factory<LocationService> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  public ServiceModule_ProvideLocationServiceFactory(ServiceModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationService get() {
    return Preconditions.checkNotNull(
        module.provideLocationService(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationService> create(ServiceModule module, Provider<Context> contextProvider) {
    return new ServiceModule_ProvideLocationServiceFactory(module, contextProvider);
  }
}
