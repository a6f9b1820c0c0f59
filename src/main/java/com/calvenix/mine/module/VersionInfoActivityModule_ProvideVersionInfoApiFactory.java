/*
 * Supplies HttpApi for VersionInfoActivityModule. get() obtains a Retrofit from retrofitProvider
 * and passes it with the module to the static method, which calls provideVersionInfoApi and checks
 * for null. Without caching here, every get() calls both the provider and the module again.
 */
package com.calvenix.mine.module;

import com.calvenix.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class VersionInfoActivityModule_ProvideVersionInfoApiFactory
    implements Factory<HttpApi> {
  private final VersionInfoActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public VersionInfoActivityModule_ProvideVersionInfoApiFactory(
      VersionInfoActivityModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    return provideVersionInfoApi(module, retrofitProvider.get());
  }

  public static VersionInfoActivityModule_ProvideVersionInfoApiFactory create(
      VersionInfoActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new VersionInfoActivityModule_ProvideVersionInfoApiFactory(module, retrofitProvider);
  }

  /**
   * Lets a caller with a Retrofit in hand get the API directly. A null module result becomes a
   * NullPointerException.
   */
  public static HttpApi provideVersionInfoApi(
      VersionInfoActivityModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideVersionInfoApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
