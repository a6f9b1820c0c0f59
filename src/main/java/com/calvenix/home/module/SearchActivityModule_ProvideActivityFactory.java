/*
 * Supplies the search Activity by asking SearchActivityModule for it, and rejects a null result.
 */
package com.calvenix.home.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final SearchActivityModule module;

  public SearchActivityModule_ProvideActivityFactory(SearchActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    // get() caches nothing and goes back to the module on each call.
    return provideActivity(module);
  }

  public static SearchActivityModule_ProvideActivityFactory create(SearchActivityModule module) {
    return new SearchActivityModule_ProvideActivityFactory(module);
  }

  /**
   * Preconditions.checkNotNull throws NullPointerException with the given message if the module
   * holds a null Activity.
   */
  public static Activity provideActivity(SearchActivityModule module) {
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
