/*
 * Declares the Dagger component that injects a HomeFragment from AppComponent's exposed objects
 * and HomeFragmentModule's bindings, caching ActivityScope bindings per component instance.
 */
package com.calvenix.main.component;

import com.calvenix.common_library.di.component.AppComponent;
import com.calvenix.common_library.scope.ActivityScope;
import com.calvenix.main.module.HomeFragmentModule;
import com.calvenix.main.tab.HomeFragment;

import dagger.Component;

@ActivityScope
@Component(dependencies={AppComponent.class}, modules={HomeFragmentModule.class})
public abstract interface HomeFragmentComponent
{
  public abstract void inject(HomeFragment fragment);
}
