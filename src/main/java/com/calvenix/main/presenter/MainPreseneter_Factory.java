/*
 * Dagger factory for MainPreseneter that keeps providers for the HttpApi and the Context and
 * creates a presenter from them whenever asked.
 */
package com.calvenix.main.presenter;

import android.content.Context;

import com.calvenix.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPreseneter_Factory implements Factory<MainPreseneter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public MainPreseneter_Factory(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MainPreseneter get() {
    // Each call asks both providers again and constructs a new presenter; nothing is cached in
    // this factory.
    return new MainPreseneter(httpApiProvider.get(), contextProvider.get());
  }

  /**
   * Stores the providers without invoking them; construction is deferred until get is called.
   */
  public static MainPreseneter_Factory create(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    return new MainPreseneter_Factory(httpApiProvider, contextProvider);
  }

  /** Proxies {@link MainPreseneter#MainPreseneter(HttpApi, Context)}. */
  public static MainPreseneter newInstance(HttpApi api, Context context) {
    return new MainPreseneter(api, context);
  }
}
