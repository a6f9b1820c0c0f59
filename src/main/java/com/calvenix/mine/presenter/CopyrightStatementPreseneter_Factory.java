package com.calvenix.mine.presenter;

import android.content.Context;

import com.calvenix.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CopyrightStatementPreseneter_Factory implements Factory<CopyrightStatementPreseneter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public CopyrightStatementPreseneter_Factory(Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Every call constructs a new presenter. Whether the HttpApi or Context is shared between
   * presenters depends on how their providers are scoped.
   */
  @Override
  public CopyrightStatementPreseneter get() {
    return new CopyrightStatementPreseneter(httpApiProvider.get(), contextProvider.get());
  }

  public static CopyrightStatementPreseneter_Factory create(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    return new CopyrightStatementPreseneter_Factory(httpApiProvider, contextProvider);
  }

  /**
   * Skips the providers and wraps arguments that are already resolved.
   */
  public static CopyrightStatementPreseneter newInstance(HttpApi httpApi, Context context) {
    return new CopyrightStatementPreseneter(httpApi, context);
  }
}
