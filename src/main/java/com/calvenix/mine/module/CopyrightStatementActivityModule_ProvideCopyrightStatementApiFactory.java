package com.calvenix.mine.module;

import com.calvenix.common_library.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CopyrightStatementActivityModule_ProvideCopyrightStatementApiFactory
    implements Factory<HttpApi> {
  private final CopyrightStatementActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CopyrightStatementActivityModule_ProvideCopyrightStatementApiFactory(
      CopyrightStatementActivityModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    return provideCopyrightStatementApi(module, retrofitProvider.get());
  }

  public static CopyrightStatementActivityModule_ProvideCopyrightStatementApiFactory create(
      CopyrightStatementActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new CopyrightStatementActivityModule_ProvideCopyrightStatementApiFactory(
        module, retrofitProvider);
  }

  /**
   * The static form lets a caller that already holds a Retrofit build the API without a Provider.
   * A null return from the module becomes a NullPointerException.
   */
  public static HttpApi provideCopyrightStatementApi(
      CopyrightStatementActivityModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideCopyrightStatementApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
