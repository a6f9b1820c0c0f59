/*
 * Declares an activity-scoped component built on AppComponent and VersionInfoActivityModule that
 * injects a VersionInfoActivity.
 */
package com.calvenix.mine.component;

import com.calvenix.common_library.di.component.AppComponent;
import com.calvenix.common_library.scope.ActivityScope;
import com.calvenix.mine.activity.VersionInfoActivity;
import com.calvenix.mine.module.VersionInfoActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = VersionInfoActivityModule.class)
public interface VersionInfoActivityComponent {
    /**
     * Each call gives the activity a newly built presenter.
     */
    void inject(VersionInfoActivity activity);

}
