/*
 * Creates the mine fragment's Retrofit on demand. get fetches a Retrofit builder and an OkHttp
 * client from the stored providers and passes both to the module's provider method. A null result
 * throws NullPointerException. The factory itself caches nothing, so every get calls the module
 * again.
 */
package com.calvenix.main.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class MineFragmentModule_ProvideMineRetrofitFactory implements Factory<Retrofit> {
  private final MineFragmentModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public MineFragmentModule_ProvideMineRetrofitFactory(
      MineFragmentModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // The builder is obtained before the client, following the argument order. Each get re-reads
    // both providers rather than reusing earlier values.
    return provideMineRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  /**
   * create only stores its arguments; null providers are not checked here and would fail on the
   * first get.
   */
  public static MineFragmentModule_ProvideMineRetrofitFactory create(
      MineFragmentModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new MineFragmentModule_ProvideMineRetrofitFactory(module, builderProvider, clientProvider);
  }

  /**
   * The static form applies the same null check for callers that already hold a builder and
   * client.
   */
  public static Retrofit provideMineRetrofit(
      MineFragmentModule module, Retrofit.Builder builder, OkHttpClient client) {
    return Preconditions.checkNotNull(
        module.provideMineRetrofit(builder, client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
