/*
 * Builds the version-info Retrofit through VersionInfoActivityModule. get() takes a
 * Retrofit.Builder and then an OkHttpClient from their providers and routes them through the
 * static method into the module. The module applies HOST, client, Gson and RxJava2, then builds. A
 * null result is rejected, and this class keeps no built Retrofit.
 */
package com.calvenix.mine.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class VersionInfoActivityModule_ProvideVersionInfoRetrofitFactory
    implements Factory<Retrofit> {
  private final VersionInfoActivityModule module;

  /**
   * One builder is fetched per get(). The module changes it in place via chained setters before
   * building.
   */
  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public VersionInfoActivityModule_ProvideVersionInfoRetrofitFactory(
      VersionInfoActivityModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideVersionInfoRetrofit(module, builderProvider.get(), okHttpClientProvider.get());
  }

  public static VersionInfoActivityModule_ProvideVersionInfoRetrofitFactory create(
      VersionInfoActivityModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new VersionInfoActivityModule_ProvideVersionInfoRetrofitFactory(
        module, builderProvider, okHttpClientProvider);
  }

  /**
   * Retrofit's own errors, such as an invalid base URL, propagate. Only a null return is converted
   * into a NullPointerException.
   */
  public static Retrofit provideVersionInfoRetrofit(
      VersionInfoActivityModule instance, Retrofit.Builder builder, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(
        instance.provideVersionInfoRetrofit(builder, okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
