/*
 * Exposes HomeFragmentModule.provideHomeRetrofit as a Factory. It holds the module plus providers
 * for the Retrofit.Builder and OkHttpClient, and builds a Retrofit from their current values on
 * every get.
 */
package com.calvenix.main.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class HomeFragmentModule_ProvideHomeRetrofitFactory
  implements Factory<Retrofit>
{
  private final HomeFragmentModule module;
  private final Provider<Retrofit.Builder> builderProvider;
  private final Provider<OkHttpClient> clientProvider;

  public HomeFragmentModule_ProvideHomeRetrofitFactory(HomeFragmentModule module, Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider)
  {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get()
  {
    // Both providers are queried on every get, so without an outer cache each call configures and
    // builds a new Retrofit.
    return provideHomeRetrofit(this.module, this.builderProvider.get(), this.clientProvider.get());
  }

  public static HomeFragmentModule_ProvideHomeRetrofitFactory create(HomeFragmentModule module, Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider)
  {
    return new HomeFragmentModule_ProvideHomeRetrofitFactory(module, builderProvider, clientProvider);
  }

  /**
   * The static form lets callers that already hold a builder and client skip the providers; a null
   * result from the module throws NullPointerException with the message below.
   */
  public static Retrofit provideHomeRetrofit(HomeFragmentModule module, Retrofit.Builder builder, OkHttpClient client)
  {
    return Preconditions.checkNotNull(module.provideHomeRetrofit(builder, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
