/*
 * Declares the activity-scoped component that depends on AppComponent, draws bindings from
 * HomeWorkActivityModule and can inject only a HomeWorkActivity.
 */
package com.calvenix.my_work.component;

import com.calvenix.common_library.di.component.AppComponent;
import com.calvenix.common_library.scope.ActivityScope;
import com.calvenix.my_work.activity.HomeWorkActivity;
import com.calvenix.my_work.module.HomeWorkActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = HomeWorkActivityModule.class)
public interface HomeWorkActivityComponent {

    void inject(HomeWorkActivity activity);
}
