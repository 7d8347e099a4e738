/*
 * A Dagger module for the app-wide singletons: UserService, LocationService, the OkHttpClient,
 * HttpApiService and SocketService. HttpApiService takes the shared UserService and OkHttpClient
 * plus an ApiConfig from the graph; LocationService takes a Context from the graph.
 */
package com.data.http.data.di;

import android.content.Context;

import com.data.http.data.http.AdapterDns;
import com.data.http.data.http.ApiConfig;
import com.data.http.data.http.HttpApiService;
import com.data.http.data.service.LocationService;
import com.data.http.data.service.SocketService;
import com.data.http.data.user.UserService;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;

/**
 * The app-wide services: the signed-in user, the HTTP client and API, and the room socket.
 */
@Module
public class ServiceModule {

    @Provides
    @Singleton
    UserService provideUserService() {
        return new UserService();
    }

    @Provides
    @Singleton
    LocationService provideLocationService(Context context) {
        return new LocationService(context);
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient() {
        // The client resolves hosts through AdapterDns and fails after 15 seconds without a
        // connection or 20 seconds without data on a read.
        return new OkHttpClient.Builder()
                .dns(new AdapterDns())
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
    }

    @Provides
    @Singleton
    HttpApiService provideHttpApiService(UserService userService, OkHttpClient client, ApiConfig apiConfig) {
        return new HttpApiService(client, apiConfig, userService);
    }

    @Provides
    @Singleton
    SocketService provideSocketService() {
        return new SocketService();
    }
}
