/*
 * Builds the HttpApi binding from StudyFileFragmentModule: each get() pulls a Retrofit from
 * retrofitProvider and calls the static provideStudyFileApi. That helper asks the module for the
 * API and passes the result through Preconditions.checkNotNull, which turns a null into an
 * exception with the @Provides message. The module creates the API with retrofit.create, and
 * nothing is kept here between get() calls.
 */
package com.calvenix.main.module;

import com.calvenix.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class StudyFileFragmentModule_ProvideStudyFileApiFactory implements Factory<HttpApi> {
  private final StudyFileFragmentModule module;

  private final Provider<Retrofit> retrofitProvider;

  public StudyFileFragmentModule_ProvideStudyFileApiFactory(
      StudyFileFragmentModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    return provideStudyFileApi(module, retrofitProvider.get());
  }

  public static StudyFileFragmentModule_ProvideStudyFileApiFactory create(
      StudyFileFragmentModule module, Provider<Retrofit> retrofitProvider) {
    return new StudyFileFragmentModule_ProvideStudyFileApiFactory(module, retrofitProvider);
  }

  public static HttpApi provideStudyFileApi(StudyFileFragmentModule module, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        module.provideStudyFileApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
