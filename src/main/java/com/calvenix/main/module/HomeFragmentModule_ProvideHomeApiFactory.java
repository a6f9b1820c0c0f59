/*
 * Exposes HomeFragmentModule.provideHomeApi as a Factory. Each get pulls a Retrofit from the
 * supplied provider, passes it to the module, and rejects a null HttpApi with
 * NullPointerException.
 */
package com.calvenix.main.module;

import com.calvenix.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HomeFragmentModule_ProvideHomeApiFactory
  implements Factory<HttpApi>
{
  private final HomeFragmentModule module;
  private final Provider<Retrofit> retrofitProvider;

  public HomeFragmentModule_ProvideHomeApiFactory(HomeFragmentModule module, Provider<Retrofit> retrofitProvider)
  {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get()
  {
    // This factory stores no instance, so each get calls the module again unless the provider
    // passed in, or a wrapper around this factory, caches.
    return provideHomeApi(this.module, this.retrofitProvider.get());
  }

  public static HomeFragmentModule_ProvideHomeApiFactory create(HomeFragmentModule module, Provider<Retrofit> retrofitProvider)
  {
    return new HomeFragmentModule_ProvideHomeApiFactory(module, retrofitProvider);
  }

  public static HttpApi provideHomeApi(HomeFragmentModule module, Retrofit retrofit)
  {
    return Preconditions.checkNotNull(module.provideHomeApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
