/*
 * Supplies the course detail Retrofit. It pulls a Retrofit.Builder and an OkHttpClient from their
 * providers and has CourseDetailActivityModule configure and build it. A null result is rejected.
 */
package com.calvenix.home.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class CourseDetailActivityModule_ProvideCourseDetailRetrofitFactory
    implements Factory<Retrofit> {
  private final CourseDetailActivityModule module;

  /**
   * The builder comes from here, and the module calls baseUrl, client and the factory methods on
   * it before calling build.
   */
  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public CourseDetailActivityModule_ProvideCourseDetailRetrofitFactory(
      CourseDetailActivityModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are asked again on every get(), and get() itself caches nothing, so each call
    // yields the result of a fresh provideCourseDetailRetrofit call.
    return provideCourseDetailRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static CourseDetailActivityModule_ProvideCourseDetailRetrofitFactory create(
      CourseDetailActivityModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new CourseDetailActivityModule_ProvideCourseDetailRetrofitFactory(
        module, builderProvider, clientProvider);
  }

  /**
   * This static form takes an already resolved builder and client and calls the module directly.
   * Preconditions.checkNotNull throws NullPointerException if the module returns null.
   */
  public static Retrofit provideCourseDetailRetrofit(
      CourseDetailActivityModule module, Retrofit.Builder builder, OkHttpClient client) {
    return Preconditions.checkNotNull(
        module.provideCourseDetailRetrofit(builder, client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
