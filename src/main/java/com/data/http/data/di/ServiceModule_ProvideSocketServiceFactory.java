/*
 * A Factory for SocketService with no inputs. Each get() calls the module's provideSocketService,
 * returning a new SocketService each time and turning a null result into a NullPointerException.
 */
package com.data.http.data.di;

import com.data.http.data.service.SocketService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideSocketServiceFactory implements Factory<SocketService> {
  private final ServiceModule module;

  public ServiceModule_ProvideSocketServiceFactory(ServiceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SocketService get() {
    return Preconditions.checkNotNull(
        module.provideSocketService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SocketService> create(ServiceModule module) {
    return new ServiceModule_ProvideSocketServiceFactory(module);
  }
}
