package com.calvenix.mine.component;

import com.calvenix.common_library.di.component.AppComponent;
import com.calvenix.common_library.scope.ActivityScope;
import com.calvenix.mine.activity.CopyrightStatementActivity;
import com.calvenix.mine.module.CopyrightStatementActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = CopyrightStatementActivityModule.class)
public interface CopyrightStatementActivityComponent {
    /**
     * Each call builds a new presenter for the given activity.
     */
    void inject(CopyrightStatementActivity activity);
}
