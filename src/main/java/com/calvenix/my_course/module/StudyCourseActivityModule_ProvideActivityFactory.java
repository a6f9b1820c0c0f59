/*
 * Exposes the module's provideActivity binding as a Factory, reading the module's stored activity
 * again on each get.
 */
package com.calvenix.my_course.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StudyCourseActivityModule_ProvideActivityFactory
    implements Factory<Activity> {
  private final StudyCourseActivityModule module;

  public StudyCourseActivityModule_ProvideActivityFactory(StudyCourseActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static StudyCourseActivityModule_ProvideActivityFactory create(
      StudyCourseActivityModule module) {
    return new StudyCourseActivityModule_ProvideActivityFactory(module);
  }

  /**
   * A null activity from the module becomes a NullPointerException with a fixed message instead of
   * a null return.
   */
  public static Activity provideActivity(StudyCourseActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
