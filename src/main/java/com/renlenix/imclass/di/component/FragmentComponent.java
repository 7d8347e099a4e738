/*
 * Declares an activity-scoped component on AppComponent and GourdModule that exposes no methods.
 */
package com.renlenix.imclass.di.component;

import com.data.http.data.di.ActivityScope;
import com.renlenix.imclass.di.module.GourdModule;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = {GourdModule.class})
@ActivityScope
public interface FragmentComponent {
}
