/*
 * Adapts MineFragmentModule.provideActivity to Dagger's Factory: get calls the static method,
 * which returns the module's Activity and throws NullPointerException if the module was
 * constructed with null.
 */
package com.calvenix.main.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MineFragmentModule_ProvideActivityFactory
  implements Factory<Activity>
{
  private final MineFragmentModule module;

  public MineFragmentModule_ProvideActivityFactory(MineFragmentModule module)
  {
    this.module = module;
  }

  @Override
  public Activity get()
  {
    return provideActivity(this.module);
  }

  public static MineFragmentModule_ProvideActivityFactory create(MineFragmentModule module)
  {
    return new MineFragmentModule_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(MineFragmentModule module)
  {
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
