/*
 * Builds the HttpApi binding: each get() pulls a Retrofit from retrofitProvider and passes it,
 * with the stored module, to the static provideMyWorkApi, which calls module.provideMyWorkApi. A
 * null from the module is turned into an exception by Preconditions.checkNotNull, carrying the
 * @Provides message, so get() never returns null. Each get() repeats the whole call, and nothing
 * is kept between calls.
 */
package com.calvenix.main.module;

import com.calvenix.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MyWorkFragmentModule_ProvideMyWorkApiFactory implements Factory<HttpApi> {
  private final MyWorkFragmentModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MyWorkFragmentModule_ProvideMyWorkApiFactory(
      MyWorkFragmentModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    return provideMyWorkApi(module, retrofitProvider.get());
  }

  public static MyWorkFragmentModule_ProvideMyWorkApiFactory create(
      MyWorkFragmentModule module, Provider<Retrofit> retrofitProvider) {
    return new MyWorkFragmentModule_ProvideMyWorkApiFactory(module, retrofitProvider);
  }

  public static HttpApi provideMyWorkApi(MyWorkFragmentModule module, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        module.provideMyWorkApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
