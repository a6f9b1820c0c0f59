/*
 * Creates the course fragment's HttpApi on demand. It takes a Retrofit from the stored provider
 * and calls the module's provider method. A null result throws NullPointerException.
 */
package com.calvenix.main.module;

import com.calvenix.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MyCourseFragmentModule_ProvideMyCourseApiFactory implements Factory<HttpApi> {
  private final MyCourseFragmentModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MyCourseFragmentModule_ProvideMyCourseApiFactory(
      MyCourseFragmentModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // A new Retrofit is requested on every get. Sharing happens only if the supplied provider
    // memoizes, as the component's DoubleCheck wrapper does.
    return provideMyCourseApi(module, retrofitProvider.get());
  }

  /**
   * create only stores the module and provider. A null provider goes unnoticed until get.
   */
  public static MyCourseFragmentModule_ProvideMyCourseApiFactory create(
      MyCourseFragmentModule module, Provider<Retrofit> retrofitProvider) {
    return new MyCourseFragmentModule_ProvideMyCourseApiFactory(module, retrofitProvider);
  }

  /**
   * The static form applies the same null check for callers that already have a Retrofit.
   */
  public static HttpApi provideMyCourseApi(MyCourseFragmentModule module, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        module.provideMyCourseApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
