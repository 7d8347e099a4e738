/*
 * Per-screen Dagger component. It depends on AppComponent for the app-wide services that component
 * exposes and adds GourdModule's bindings. Under ActivityScope, scoped bindings live as long as
 * one component instance. Each inject method fills the fields of one screen class.
 */
package com.renlenix.imclass.di.component;

import com.data.http.data.di.ActivityScope;
import com.renlenix.imclass.di.module.GourdModule;
import com.renlenix.imclass.ui.ClassRoomActivity;
import com.renlenix.imclass.ui.JoinRoomActivity;
import com.renlenix.imclass.ui.LoginActivity;
import com.renlenix.imclass.ui.MyClassRoomActivity;
import com.renlenix.imclass.ui.SelectClassActivity;
import com.renlenix.imclass.ui.SplashActivity;

import dagger.Component;

/**
 * One screen's graph, built against the AppComponent with the screen's views in GourdModule.
 */
@Component(dependencies = AppComponent.class, modules = {GourdModule.class})
@ActivityScope
public interface ActivityComponent {
    void inject(JoinRoomActivity joinRoomActivity);

    void inject(LoginActivity loginActivity);

    void inject(SplashActivity splashActivity);

    void inject(ClassRoomActivity classRoomActivity);

    void inject(SelectClassActivity selectClassActivity);

    void inject(MyClassRoomActivity myClassRoomActivity);
}
