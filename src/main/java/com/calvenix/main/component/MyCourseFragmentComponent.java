/*
 * Declares the Dagger component that injects a MyCourseFragment, resolving its needs from
 * AppComponent's exposed objects and MyCourseFragmentModule, with ActivityScope bindings kept per
 * component instance.
 */
package com.calvenix.main.component;

import com.calvenix.common_library.di.component.AppComponent;
import com.calvenix.common_library.scope.ActivityScope;
import com.calvenix.main.module.MyCourseFragmentModule;
import com.calvenix.main.tab.MyCourseFragment;

import dagger.Component;

@ActivityScope
@Component(dependencies={AppComponent.class}, modules={MyCourseFragmentModule.class})
public abstract interface MyCourseFragmentComponent
{
  public abstract void inject(MyCourseFragment fragment);
}
