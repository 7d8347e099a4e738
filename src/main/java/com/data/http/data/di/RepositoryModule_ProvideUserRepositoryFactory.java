/*
 * A Factory for UserRepository that holds the module and providers for its two inputs. Each get()
 * takes a value from both providers, calls the module's provideUserRepository and, if that returns
 * null, throws a NullPointerException with the given message. Nothing is kept between calls, so
 * each get() builds a new UserRepositoryImpl.
 */
package com.data.http.data.di;

import com.data.http.data.http.HttpApiService;
import com.data.http.data.repo.UserRepository;
import com.data.http.data.user.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final RepositoryModule module;

  private final Provider<HttpApiService> httpApiServiceProvider;

  private final Provider<UserService> userServiceProvider;

  public RepositoryModule_ProvideUserRepositoryFactory(RepositoryModule module, Provider<HttpApiService> httpApiServiceProvider, Provider<UserService> userServiceProvider) {
    // The asserts check only when assertions are enabled; otherwise a null is stored and fails at
    // get().
    assert module != null;
    this.module = module;
    assert httpApiServiceProvider != null;
    this.httpApiServiceProvider = httpApiServiceProvider;
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public UserRepository get() {
    return Preconditions.checkNotNull(
        module.provideUserRepository(httpApiServiceProvider.get(), userServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserRepository> create(RepositoryModule module, Provider<HttpApiService> httpApiServiceProvider, Provider<UserService> userServiceProvider) {
    return new RepositoryModule_ProvideUserRepositoryFactory(module, httpApiServiceProvider, userServiceProvider);
  }
}
