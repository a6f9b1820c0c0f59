/*
 * Creates the mine fragment's HttpApi on demand. get pulls a Retrofit from the stored provider and
 * passes it to the module's provider method. A null result throws NullPointerException instead of
 * being returned.
 */
package com.calvenix.main.module;

import com.calvenix.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MineFragmentModule_ProvideMineApiFactory implements Factory<HttpApi> {
  private final MineFragmentModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MineFragmentModule_ProvideMineApiFactory(
      MineFragmentModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // Each get asks the Retrofit provider afresh. Whether the Retrofit is shared depends on
    // whether the caller wrapped that provider, as the components do with DoubleCheck.
    return provideMineApi(module, retrofitProvider.get());
  }

  public static MineFragmentModule_ProvideMineApiFactory create(
      MineFragmentModule module, Provider<Retrofit> retrofitProvider) {
    return new MineFragmentModule_ProvideMineApiFactory(module, retrofitProvider);
  }

  /**
   * The static form lets a caller that already has a Retrofit skip the provider. It applies the
   * same null check.
   */
  public static HttpApi provideMineApi(MineFragmentModule module, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        module.provideMineApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
