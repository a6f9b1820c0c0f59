/*
 * Supplies HttpApi for the search screen. It gets a Retrofit from the injected provider and passes
 * it to SearchActivityModule.provideSearchApi, and rejects a null result.
 */
package com.calvenix.home.module;

import com.calvenix.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SearchActivityModule_ProvideSearchApiFactory implements Factory<HttpApi> {
  private final SearchActivityModule module;

  /**
   * This provider is asked for a Retrofit on every get() call, not once at construction.
   */
  private final Provider<Retrofit> retrofitProvider;

  public SearchActivityModule_ProvideSearchApiFactory(
      SearchActivityModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // get() holds no Retrofit or HttpApi between calls, so each call runs provideSearchApi again.
    return provideSearchApi(module, retrofitProvider.get());
  }

  public static SearchActivityModule_ProvideSearchApiFactory create(
      SearchActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new SearchActivityModule_ProvideSearchApiFactory(module, retrofitProvider);
  }

  /**
   * This static form accepts a Retrofit that has already been resolved. It throws
   * NullPointerException if the module returns null.
   */
  public static HttpApi provideSearchApi(SearchActivityModule module, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        module.provideSearchApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
