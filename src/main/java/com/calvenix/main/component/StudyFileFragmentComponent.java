/*
 * Declares the Dagger component for StudyFileFragment, implemented by
 * DaggerStudyFileFragmentComponent, which must be built with both an AppComponent and a
 * StudyFileFragmentModule.
 */
package com.calvenix.main.component;

import com.calvenix.common_library.di.component.AppComponent;
import com.calvenix.common_library.scope.ActivityScope;
import com.calvenix.main.module.StudyFileFragmentModule;
import com.calvenix.main.tab.StudyFileFragment;

import dagger.Component;

@ActivityScope
@Component(dependencies={AppComponent.class}, modules={StudyFileFragmentModule.class})
public abstract interface StudyFileFragmentComponent
{
  public abstract void inject(StudyFileFragment fragment);
}
