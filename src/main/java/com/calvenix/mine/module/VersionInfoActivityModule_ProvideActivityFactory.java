/*
 * Adapts VersionInfoActivityModule.provideActivity to Factory<Activity>. get() calls the static
 * provideActivity, which invokes the module and rejects null. No instance is held, so each get()
 * returns whatever the module currently holds.
 */
package com.calvenix.mine.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VersionInfoActivityModule_ProvideActivityFactory
    implements Factory<Activity> {
  private final VersionInfoActivityModule module;

  public VersionInfoActivityModule_ProvideActivityFactory(VersionInfoActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static VersionInfoActivityModule_ProvideActivityFactory create(
      VersionInfoActivityModule module) {
    return new VersionInfoActivityModule_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(VersionInfoActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
