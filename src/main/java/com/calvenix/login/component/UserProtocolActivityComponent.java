/*
 * Declares the Dagger graph for UserProtocolActivity: it depends on AppComponent, adds
 * UserProtocolActivityModule, is activity-scoped and injects that activity.
 */
package com.calvenix.login.component;

import com.calvenix.common_library.di.component.AppComponent;
import com.calvenix.common_library.scope.ActivityScope;
import com.calvenix.login.activity.UserProtocolActivity;
import com.calvenix.login.module.UserProtocolActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = UserProtocolActivityModule.class)
public interface UserProtocolActivityComponent {

  void inject(UserProtocolActivity activity);
}
