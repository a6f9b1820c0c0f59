/*
 * Creates VersionInfoPreseneter instances for Dagger. The two providers are read on each get(),
 * and their values reach the constructor in the order HttpApi, then Context.
 */
package com.calvenix.mine.presenter;

import android.content.Context;

import com.calvenix.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VersionInfoPreseneter_Factory implements Factory<VersionInfoPreseneter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public VersionInfoPreseneter_Factory(Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * A fresh presenter comes back on every call. Whether its dependencies are shared is decided by
   * the providers' scoping.
   */
  @Override
  public VersionInfoPreseneter get() {
    return new VersionInfoPreseneter(httpApiProvider.get(), contextProvider.get());
  }

  public static VersionInfoPreseneter_Factory create(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    return new VersionInfoPreseneter_Factory(httpApiProvider, contextProvider);
  }

  /**
   * Constructs the presenter directly from given arguments and bypasses the providers.
   */
  public static VersionInfoPreseneter newInstance(HttpApi httpApi, Context context) {
    return new VersionInfoPreseneter(httpApi, context);
  }
}
