/*
 * A Factory for UserService with no inputs. Each get() calls the module's provideUserService,
 * returning a new UserService each time and turning a null result into a NullPointerException.
 */
package com.data.http.data.di;

import com.data.http.data.user.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideUserServiceFactory implements Factory<UserService> {
  private final ServiceModule module;

  public ServiceModule_ProvideUserServiceFactory(ServiceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public UserService get() {
    return Preconditions.checkNotNull(
        module.provideUserService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserService> create(ServiceModule module) {
    return new ServiceModule_ProvideUserServiceFactory(module);
  }
}
