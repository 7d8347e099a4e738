/*
 * Singleton-scoped root Dagger graph built from ApplicationModule. Its provision methods are the
 * only bindings that dependent components such as ActivityComponent can see; anything not exposed
 * here stays hidden from them. Its inject methods fill the fields of the application and of the
 * base screen and fragment types.
 */
package com.renlenix.imclass.di.component;

import android.content.Context;

import com.data.http.data.http.HttpApiService;
import com.data.http.data.repo.UserRepository;
import com.data.http.data.service.LocationService;
import com.data.http.data.service.SocketService;
import com.data.http.data.user.UserService;
import com.renlenix.imclass.app.MyApplication;
import com.renlenix.imclass.base.BaseActivity;
import com.renlenix.imclass.base.BaseFragment;
import com.renlenix.imclass.di.module.ApplicationModule;

import javax.inject.Singleton;

import dagger.Component;

/**
 * The application-wide graph; DaggerAppComponent implements it and each screen's
 * DaggerActivityComponent reads its services from it.
 */
@Singleton
@Component(modules = {ApplicationModule.class})
public interface AppComponent {
    void inject(MyApplication application);

    // Dagger injects only the fields declared on BaseActivity and its supertypes, even when a
    // subclass instance is passed.
    void inject(BaseActivity activity);

    void inject(BaseFragment fragment);

    MyApplication application();

    Context applicationContext();

    LocationService locationService();

    HttpApiService httpApiService();

    UserService userService();

    SocketService socketService();

    UserRepository USER_REPOSITORY();
}
