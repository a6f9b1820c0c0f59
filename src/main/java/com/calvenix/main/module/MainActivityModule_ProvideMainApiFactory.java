/*
 * Exposes MainActivityModule.provideMainApi as a Factory. Every get takes a Retrofit from the held
 * provider, hands it to the module, and throws NullPointerException if the module returns null.
 */
package com.calvenix.main.module;

import com.calvenix.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MainActivityModule_ProvideMainApiFactory
  implements Factory<HttpApi>
{
  private final MainActivityModule module;
  private final Provider<Retrofit> retrofitProvider;

  public MainActivityModule_ProvideMainApiFactory(MainActivityModule module, Provider<Retrofit> retrofitProvider)
  {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get()
  {
    // Nothing is cached here, so each get asks the module again unless the Retrofit provider, or a
    // wrapper around this factory, memoizes the result.
    return provideMainApi(this.module, this.retrofitProvider.get());
  }

  public static MainActivityModule_ProvideMainApiFactory create(MainActivityModule module, Provider<Retrofit> retrofitProvider)
  {
    return new MainActivityModule_ProvideMainApiFactory(module, retrofitProvider);
  }

  public static HttpApi provideMainApi(MainActivityModule module, Retrofit retrofit)
  {
    return Preconditions.checkNotNull(module.provideMainApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
