/*
 * Declares the Dagger component that injects a MyWorkFragment using AppComponent's exposed objects
 * plus MyWorkFragmentModule, where ActivityScope bindings live as long as the component.
 */
package com.calvenix.main.component;

import com.calvenix.common_library.di.component.AppComponent;
import com.calvenix.common_library.scope.ActivityScope;
import com.calvenix.main.module.MyWorkFragmentModule;
import com.calvenix.main.tab.MyWorkFragment;

import dagger.Component;

@ActivityScope
@Component(dependencies={AppComponent.class}, modules={MyWorkFragmentModule.class})
public abstract interface MyWorkFragmentComponent
{
  public abstract void inject(MyWorkFragment fragment);
}
