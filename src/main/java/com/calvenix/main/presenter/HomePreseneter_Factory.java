/*
 * Dagger factory for HomePreseneter that keeps providers for the HttpApi and the Context and
 * builds a new presenter from them on demand.
 */
package com.calvenix.main.presenter;

import android.content.Context;

import com.calvenix.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePreseneter_Factory implements Factory<HomePreseneter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public HomePreseneter_Factory(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public HomePreseneter get() {
    // Pulls a value from each provider at call time, so every call returns a distinct presenter
    // built from whatever the providers currently supply.
    return new HomePreseneter(httpApiProvider.get(), contextProvider.get());
  }

  /**
   * Only wraps the two providers without calling them; no presenter is built until get runs.
   */
  public static HomePreseneter_Factory create(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    return new HomePreseneter_Factory(httpApiProvider, contextProvider);
  }

  /** Proxies {@link HomePreseneter#HomePreseneter(HttpApi, Context)}. */
  public static HomePreseneter newInstance(HttpApi api, Context context) {
    return new HomePreseneter(api, context);
  }
}
