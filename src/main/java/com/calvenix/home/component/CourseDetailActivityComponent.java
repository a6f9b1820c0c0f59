/*
 * Declares an activity-scoped Dagger component that gets app-wide objects from AppComponent and
 * course-detail bindings from CourseDetailActivityModule.
 */
package com.calvenix.home.component;

import com.calvenix.common_library.di.component.AppComponent;
import com.calvenix.common_library.scope.ActivityScope;
import com.calvenix.home.activity.CourseDetailActivity;
import com.calvenix.home.module.CourseDetailActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = CourseDetailActivityModule.class)
public interface CourseDetailActivityComponent {

  /**
   * Fills the injectable members of the given activity, including its presenter.
   */
  void inject(CourseDetailActivity activity);
}
