/*
 * Dagger factory for MinePreseneter, holding providers for the HttpApi and the Context and
 * building a presenter from them on demand.
 */
package com.calvenix.main.presenter;

import android.content.Context;

import com.calvenix.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MinePreseneter_Factory implements Factory<MinePreseneter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public MinePreseneter_Factory(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MinePreseneter get() {
    // Draws fresh values from both providers on every call, so each call yields a separate
    // presenter instance.
    return new MinePreseneter(httpApiProvider.get(), contextProvider.get());
  }

  /**
   * Captures the providers without calling them; no presenter exists until get runs.
   */
  public static MinePreseneter_Factory create(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    return new MinePreseneter_Factory(httpApiProvider, contextProvider);
  }

  /** Proxies {@link MinePreseneter#MinePreseneter(HttpApi, Context)}. */
  public static MinePreseneter newInstance(HttpApi api, Context context) {
    return new MinePreseneter(api, context);
  }
}
