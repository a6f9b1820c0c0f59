/*
 * Adapts MainActivityModule.provideActivity to Dagger's Factory: get forwards to the static
 * method, which returns the module's Activity or throws NullPointerException when that Activity is
 * null.
 */
package com.calvenix.main.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainActivityModule_ProvideActivityFactory
  implements Factory<Activity>
{
  private final MainActivityModule module;

  public MainActivityModule_ProvideActivityFactory(MainActivityModule module)
  {
    this.module = module;
  }

  @Override
  public Activity get()
  {
    return provideActivity(this.module);
  }

  public static MainActivityModule_ProvideActivityFactory create(MainActivityModule module)
  {
    return new MainActivityModule_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(MainActivityModule module)
  {
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
