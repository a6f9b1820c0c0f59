package com.calvenix.mine.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the module's Activity binding; every get() asks the module again rather than
 * caching.
 */
public final class CopyrightStatementActivityModule_ProvideActivityFactory
    implements Factory<Activity> {
  private final CopyrightStatementActivityModule module;

  public CopyrightStatementActivityModule_ProvideActivityFactory(
      CopyrightStatementActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static CopyrightStatementActivityModule_ProvideActivityFactory create(
      CopyrightStatementActivityModule module) {
    return new CopyrightStatementActivityModule_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(CopyrightStatementActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
