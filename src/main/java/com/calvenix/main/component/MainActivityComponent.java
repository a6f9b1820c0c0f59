/*
 * Declares the Dagger component that injects a MainActivity, combining AppComponent's exposed
 * objects with MainActivityModule and holding ActivityScope bindings for the component's lifetime.
 */
package com.calvenix.main.component;

import com.calvenix.common_library.di.component.AppComponent;
import com.calvenix.common_library.scope.ActivityScope;
import com.calvenix.main.activity.MainActivity;
import com.calvenix.main.module.MainActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies={AppComponent.class}, modules={MainActivityModule.class})
public abstract interface MainActivityComponent
{
  public abstract void inject(MainActivity activity);
}
