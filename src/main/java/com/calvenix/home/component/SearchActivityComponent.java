/*
 * Declares the activity-scoped Dagger component for the search screen, combining AppComponent's
 * objects with SearchActivityModule's bindings.
 */
package com.calvenix.home.component;

import com.calvenix.common_library.di.component.AppComponent;
import com.calvenix.common_library.scope.ActivityScope;
import com.calvenix.home.activity.SearchActivity;
import com.calvenix.home.module.SearchActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SearchActivityModule.class)
public interface SearchActivityComponent {

  /**
   * Injects the presenter and other members into the given search activity.
   */
  void inject(SearchActivity activity);
}
