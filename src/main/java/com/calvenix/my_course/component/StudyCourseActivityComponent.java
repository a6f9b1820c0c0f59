/*
 * Declares the activity-scoped injector for StudyCourseActivity, which draws shared objects from
 * AppComponent and network objects from StudyCourseActivityModule.
 */
package com.calvenix.my_course.component;

import com.calvenix.common_library.di.component.AppComponent;
import com.calvenix.common_library.scope.ActivityScope;
import com.calvenix.my_course.activity.StudyCourseActivity;
import com.calvenix.my_course.module.StudyCourseActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = StudyCourseActivityModule.class)
public interface StudyCourseActivityComponent {
    void inject(StudyCourseActivity activity);

}
