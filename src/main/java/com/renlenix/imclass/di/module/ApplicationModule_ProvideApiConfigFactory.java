/*
 * Supplies ApiConfig to Dagger by calling provideApiConfig on the ApplicationModule it holds. Each
 * get() call runs that method again, which builds a new ApiConfig, and rejects a null result.
 */
package com.renlenix.imclass.di.module;

import com.data.http.data.http.ApiConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideApiConfigFactory implements Factory<ApiConfig> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApiConfigFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ApiConfig get() {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // method returns null.
    return Preconditions.checkNotNull(
        module.provideApiConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiConfig> create(ApplicationModule module) {
    return new ApplicationModule_ProvideApiConfigFactory(module);
  }

  /** Proxies {@link ApplicationModule#provideApiConfig()}. */
  public static ApiConfig proxyProvideApiConfig(ApplicationModule instance) {
    return instance.provideApiConfig();
  }
}
