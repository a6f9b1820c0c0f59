/*
 * Declares an activity-scoped component that depends on AppComponent and
 * UseInstructionsActivityModule and fills a UseInstructionsActivity's injectable fields.
 */
package com.calvenix.mine.component;

import com.calvenix.common_library.di.component.AppComponent;
import com.calvenix.common_library.scope.ActivityScope;
import com.calvenix.mine.activity.UseInstructionsActivity;
import com.calvenix.mine.module.UseInstructionsActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = UseInstructionsActivityModule.class)
public interface UseInstructionsActivityComponent {
    /**
     * Each call assigns a newly built presenter to the activity.
     */
    void inject(UseInstructionsActivity activity);

}
