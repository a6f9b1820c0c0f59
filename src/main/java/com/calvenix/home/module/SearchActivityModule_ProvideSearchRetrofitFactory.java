/*
 * Supplies the search Retrofit. It pulls a Retrofit.Builder and an OkHttpClient from their
 * providers, hands both to SearchActivityModule.provideSearchRetrofit to set up and build, and
 * rejects a null result.
 */
package com.calvenix.home.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class SearchActivityModule_ProvideSearchRetrofitFactory implements Factory<Retrofit> {
  private final SearchActivityModule module;

  /**
   * The builder taken from here gets baseUrl, client and the converter and call adapter factories
   * applied to it by the module.
   */
  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public SearchActivityModule_ProvideSearchRetrofitFactory(
      SearchActivityModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are asked again on each call, and this method caches nothing, so every get()
    // runs provideSearchRetrofit again.
    return provideSearchRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static SearchActivityModule_ProvideSearchRetrofitFactory create(
      SearchActivityModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new SearchActivityModule_ProvideSearchRetrofitFactory(
        module, builderProvider, clientProvider);
  }

  /**
   * This static form takes a resolved builder and client and calls the module directly.
   * Preconditions.checkNotNull throws NullPointerException if the module returns null.
   */
  public static Retrofit provideSearchRetrofit(
      SearchActivityModule module, Retrofit.Builder builder, OkHttpClient client) {
    return Preconditions.checkNotNull(
        module.provideSearchRetrofit(builder, client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
