/*
 * Exposes MainActivityModule.provideMainRetrofit as a Factory. It keeps the module and providers
 * for the builder and client, and builds a Retrofit from fresh provider values each time get runs.
 */
package com.calvenix.main.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class MainActivityModule_ProvideMainRetrofitFactory
  implements Factory<Retrofit>
{
  private final MainActivityModule module;
  private final Provider<Retrofit.Builder> builderProvider;
  private final Provider<OkHttpClient> clientProvider;

  public MainActivityModule_ProvideMainRetrofitFactory(MainActivityModule module, Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider)
  {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get()
  {
    // Each get reads both providers and builds again, so only a caching wrapper around this
    // factory keeps a single Retrofit.
    return provideMainRetrofit(this.module, this.builderProvider.get(), this.clientProvider.get());
  }

  public static MainActivityModule_ProvideMainRetrofitFactory create(MainActivityModule module, Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider)
  {
    return new MainActivityModule_ProvideMainRetrofitFactory(module, builderProvider, clientProvider);
  }

  /**
   * This static entry takes the builder and client directly, bypassing the providers; a null
   * Retrofit from the module raises NullPointerException with the message shown.
   */
  public static Retrofit provideMainRetrofit(MainActivityModule module, Retrofit.Builder builder, OkHttpClient client)
  {
    return Preconditions.checkNotNull(module.provideMainRetrofit(builder, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
