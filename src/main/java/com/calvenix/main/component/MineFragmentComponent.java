/*
 * Declares the Dagger component that injects a MineFragment, taking shared objects from
 * AppComponent and screen bindings from MineFragmentModule, with ActivityScope bindings cached per
 * instance.
 */
package com.calvenix.main.component;

import com.calvenix.common_library.di.component.AppComponent;
import com.calvenix.common_library.scope.ActivityScope;
import com.calvenix.main.module.MineFragmentModule;
import com.calvenix.main.tab.MineFragment;

import dagger.Component;

@ActivityScope
@Component(dependencies={AppComponent.class}, modules={MineFragmentModule.class})
public abstract interface MineFragmentComponent
{
  public abstract void inject(MineFragment fragment);
}
