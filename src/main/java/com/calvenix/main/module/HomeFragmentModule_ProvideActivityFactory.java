/*
 * Adapts HomeFragmentModule.provideActivity to Dagger's Factory: get delegates to the static
 * method, which calls the module and throws NullPointerException if it returns null, for example
 * when the module was built with a null Activity.
 */
package com.calvenix.main.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeFragmentModule_ProvideActivityFactory
  implements Factory<Activity>
{
  private final HomeFragmentModule module;

  public HomeFragmentModule_ProvideActivityFactory(HomeFragmentModule module)
  {
    this.module = module;
  }

  @Override
  public Activity get()
  {
    return provideActivity(this.module);
  }

  public static HomeFragmentModule_ProvideActivityFactory create(HomeFragmentModule module)
  {
    return new HomeFragmentModule_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(HomeFragmentModule module)
  {
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
