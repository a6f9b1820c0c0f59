/*
 * Declares the login screen's activity-scoped Dagger graph, built from AppComponent plus
 * LoginActivityModule, with one inject method for LoginActivity.
 */
package com.calvenix.login.component;

import com.calvenix.common_library.di.component.AppComponent;
import com.calvenix.common_library.scope.ActivityScope;
import com.calvenix.login.activity.LoginActivity;
import com.calvenix.login.module.LoginActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = LoginActivityModule.class)
public interface LoginActivityComponent {

  void inject(LoginActivity activity);
}
