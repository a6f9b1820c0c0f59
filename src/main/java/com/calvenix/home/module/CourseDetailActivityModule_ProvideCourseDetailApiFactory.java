/*
 * Supplies HttpApi by getting a Retrofit from the injected provider and passing it to
 * CourseDetailActivityModule.provideCourseDetailApi. A null result is rejected.
 */
package com.calvenix.home.module;

import com.calvenix.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CourseDetailActivityModule_ProvideCourseDetailApiFactory
    implements Factory<HttpApi> {
  private final CourseDetailActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CourseDetailActivityModule_ProvideCourseDetailApiFactory(
      CourseDetailActivityModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // The Retrofit is taken from the provider at the time of each call, so this factory holds no
    // Retrofit of its own.
    return provideCourseDetailApi(module, retrofitProvider.get());
  }

  public static CourseDetailActivityModule_ProvideCourseDetailApiFactory create(
      CourseDetailActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new CourseDetailActivityModule_ProvideCourseDetailApiFactory(module, retrofitProvider);
  }

  /**
   * This static form lets a caller that already has a Retrofit skip the provider. If the module
   * returns null, it throws NullPointerException.
   */
  public static HttpApi provideCourseDetailApi(
      CourseDetailActivityModule module, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        module.provideCourseDetailApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
