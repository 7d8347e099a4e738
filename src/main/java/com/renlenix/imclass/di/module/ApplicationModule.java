package com.renlenix.imclass.di.module;

import android.content.Context;

import com.data.http.data.di.RepositoryModule;
import com.data.http.data.di.ServiceModule;
import com.data.http.data.http.ApiConfig;
import com.renlenix.imclass.app.MyApplication;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Including ServiceModule and RepositoryModule adds their bindings to the same application graph.
 */
@dagger.Module(includes = {ServiceModule.class, RepositoryModule.class})
public class ApplicationModule {
    private MyApplication mApplication;

    public ApplicationModule(MyApplication application) {
        this.mApplication = application;
    }

    @Provides
    @Singleton
    MyApplication provideApplication() {
        return mApplication;
    }

    @Provides
    @Singleton
    Context provideContext() {
        // Provides the application context rather than the MyApplication instance.
        return mApplication.getApplicationContext();
    }

    @Provides
    @Singleton
    ApiConfig provideApiConfig() {
        // The same base URL is set twice, once as the base URL and once under the "base_url" key;
        // both come from the one server setting.
        ApiConfig apiConfig = new ApiConfig();
        apiConfig.setBaseUrl(ApiConfig.serverAddress());
        apiConfig.setBootConfig(true);
        apiConfig.putUrl("base_url", ApiConfig.serverAddress());
        return apiConfig;
    }
}
