/*
 * Wraps the module's provideStudyCourseRetrofit as a Factory. Each get fetches a Retrofit.Builder
 * and an OkHttpClient from the two providers and builds a new Retrofit, with no caching of its
 * own.
 */
package com.calvenix.my_course.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class StudyCourseActivityModule_ProvideStudyCourseRetrofitFactory
    implements Factory<Retrofit> {
  private final StudyCourseActivityModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public StudyCourseActivityModule_ProvideStudyCourseRetrofitFactory(
      StudyCourseActivityModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // The builder is fetched before the client, and both gets run on every call, so an uncached
    // upstream provider is asked again each time.
    return provideStudyCourseRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static StudyCourseActivityModule_ProvideStudyCourseRetrofitFactory create(
      StudyCourseActivityModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new StudyCourseActivityModule_ProvideStudyCourseRetrofitFactory(
        module, builderProvider, clientProvider);
  }

  /**
   * A null Retrofit from the module becomes a NullPointerException carrying the fixed message.
   */
  public static Retrofit provideStudyCourseRetrofit(
      StudyCourseActivityModule instance, Retrofit.Builder builder, OkHttpClient client) {
    return Preconditions.checkNotNull(
        instance.provideStudyCourseRetrofit(builder, client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
