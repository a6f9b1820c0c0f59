/*
 * Supplies the course detail Activity by asking the module for it, and rejects a null result.
 */
package com.calvenix.home.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourseDetailActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final CourseDetailActivityModule module;

  public CourseDetailActivityModule_ProvideActivityFactory(CourseDetailActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    // Nothing is cached here, so each get() goes back to the module, which returns the Activity it
    // holds.
    return provideActivity(module);
  }

  public static CourseDetailActivityModule_ProvideActivityFactory create(
      CourseDetailActivityModule module) {
    return new CourseDetailActivityModule_ProvideActivityFactory(module);
  }

  /**
   * Preconditions.checkNotNull throws NullPointerException with the given message if the module
   * returns null, for example if the module was built with a null Activity.
   */
  public static Activity provideActivity(CourseDetailActivityModule module) {
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
