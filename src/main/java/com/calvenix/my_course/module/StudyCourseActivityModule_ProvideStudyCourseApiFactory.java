/*
 * Wraps the module's provideStudyCourseApi as a Factory that pulls a Retrofit from its provider on
 * every get and caches nothing itself. The component adds caching by wrapping it in DoubleCheck.
 */
package com.calvenix.my_course.module;

import com.calvenix.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class StudyCourseActivityModule_ProvideStudyCourseApiFactory
    implements Factory<HttpApi> {
  private final StudyCourseActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public StudyCourseActivityModule_ProvideStudyCourseApiFactory(
      StudyCourseActivityModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    return provideStudyCourseApi(module, retrofitProvider.get());
  }

  public static StudyCourseActivityModule_ProvideStudyCourseApiFactory create(
      StudyCourseActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new StudyCourseActivityModule_ProvideStudyCourseApiFactory(module, retrofitProvider);
  }

  /**
   * Static entry that calls the module directly with a Retrofit already in hand, and rejects a
   * null HttpApi with NullPointerException.
   */
  public static HttpApi provideStudyCourseApi(
      StudyCourseActivityModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideStudyCourseApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
