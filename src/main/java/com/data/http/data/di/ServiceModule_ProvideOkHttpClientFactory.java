/*
 * A Factory for the OkHttpClient. Each get() calls the module's provideOkHttpClient, which builds
 * a new client with its DNS and timeouts each time; a null result becomes a NullPointerException.
 */
package com.data.http.data.di;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ServiceModule module;

  public ServiceModule_ProvideOkHttpClientFactory(ServiceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(ServiceModule module) {
    return new ServiceModule_ProvideOkHttpClientFactory(module);
  }
}
