/*
 * A Factory for HttpApiService. Each get() takes values from its three providers in the order
 * UserService, OkHttpClient, ApiConfig, passes them to the module's provideHttpApiService and
 * throws a NullPointerException with the given message if the module returns null. Nothing is
 * kept, so every get() yields a new HttpApiService.
 */
package com.data.http.data.di;

import com.data.http.data.http.ApiConfig;
import com.data.http.data.http.HttpApiService;
import com.data.http.data.user.UserService;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideHttpApiServiceFactory implements Factory<HttpApiService> {
  private final ServiceModule module;

  private final Provider<UserService> userServiceProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<ApiConfig> apiConfigProvider;

  public ServiceModule_ProvideHttpApiServiceFactory(ServiceModule module, Provider<UserService> userServiceProvider, Provider<OkHttpClient> clientProvider, Provider<ApiConfig> apiConfigProvider) {
    // The asserts check only when assertions are enabled; without them a null provider is accepted
    // here and fails on the first get().
    assert module != null;
    this.module = module;
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert apiConfigProvider != null;
    this.apiConfigProvider = apiConfigProvider;
  }

  @Override
  public HttpApiService get() {
    return Preconditions.checkNotNull(
        module.provideHttpApiService(userServiceProvider.get(), clientProvider.get(), apiConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpApiService> create(ServiceModule module, Provider<UserService> userServiceProvider, Provider<OkHttpClient> clientProvider, Provider<ApiConfig> apiConfigProvider) {
    return new ServiceModule_ProvideHttpApiServiceFactory(module, userServiceProvider, clientProvider, apiConfigProvider);
  }
}
