/*
 * Creates the course fragment's Retrofit on demand. get reads a Retrofit builder and an OkHttp
 * client from the stored providers and hands them to the module. That method sets the host,
 * client, converter and call adapter. A null result throws NullPointerException. No value is
 * cached here, so each get calls the module again.
 */
package com.calvenix.main.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class MyCourseFragmentModule_ProvideMyCourseRetrofitFactory implements Factory<Retrofit> {
  private final MyCourseFragmentModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public MyCourseFragmentModule_ProvideMyCourseRetrofitFactory(
      MyCourseFragmentModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are read anew on each call. Memoization comes only from a wrapper the caller
    // adds, such as the component's DoubleCheck.
    return provideMyCourseRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  /**
   * create stores its arguments without checking them, so a null provider fails only on the first
   * get.
   */
  public static MyCourseFragmentModule_ProvideMyCourseRetrofitFactory create(
      MyCourseFragmentModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new MyCourseFragmentModule_ProvideMyCourseRetrofitFactory(module, builderProvider, clientProvider);
  }

  /**
   * The static form runs the module method directly with values already in hand. It keeps the same
   * rule that the result may not be null.
   */
  public static Retrofit provideMyCourseRetrofit(
      MyCourseFragmentModule module, Retrofit.Builder builder, OkHttpClient client) {
    return Preconditions.checkNotNull(
        module.provideMyCourseRetrofit(builder, client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
