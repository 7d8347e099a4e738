/*
 * Prepares two app-wide helpers with the application, then builds the Dagger app graph once per
 * process and injects this object from it. Screens later reach that graph through getAppComponent.
 */
package com.renlenix.imclass.app;

import android.app.Application;

import com.data.core.AppModel;
import com.data.http.data.user.UserService;
import com.renlenix.imclass.di.component.AppComponent;
import com.renlenix.imclass.di.component.DaggerAppComponent;
import com.renlenix.imclass.di.module.ApplicationModule;

import javax.inject.Inject;

import update.UpdateAppUtils;

/**
 * The manifest's application: builds the app graph that every screen's component reads.
 */
public class MyApplication extends Application {

    @Inject
    UserService userService;

    private AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        AppModel.init(this);
        UpdateAppUtils.init(this);
        mAppComponent = DaggerAppComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        // Fills userService from the graph; the field stays null until this call returns.
        mAppComponent.inject(this);
    }

    /**
     * Returns null if it is called before onCreate has built the graph.
     */
    public AppComponent getAppComponent() {
        return mAppComponent;
    }
}
