/*
 * Exposes UseInstructionsActivityModule.provideActivity as a Factory<Activity>. get() delegates to
 * the static provideActivity, which calls the module and fails on null. Since no result is stored,
 * scoping depends on whatever wraps this factory, not on the factory itself.
 */
package com.calvenix.mine.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UseInstructionsActivityModule_ProvideActivityFactory
    implements Factory<Activity> {
  private final UseInstructionsActivityModule module;

  public UseInstructionsActivityModule_ProvideActivityFactory(
      UseInstructionsActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static UseInstructionsActivityModule_ProvideActivityFactory create(
      UseInstructionsActivityModule module) {
    return new UseInstructionsActivityModule_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(UseInstructionsActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
