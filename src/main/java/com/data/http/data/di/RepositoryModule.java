/*
 * A Dagger module that binds UserRepository to a UserRepositoryImpl built from the HTTP API
 * service and the user service; with @Singleton, one instance is reused per component.
 */
package com.data.http.data.di;

import com.data.http.data.http.HttpApiService;
import com.data.http.data.repo.UserRepository;
import com.data.http.data.repo.impl.UserRepositoryImpl;
import com.data.http.data.user.UserService;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class RepositoryModule {

    @Provides
    @Singleton
    UserRepository provideUserRepository(HttpApiService httpApiService, UserService userService) {
        return new UserRepositoryImpl(httpApiService, userService);
    }
}
