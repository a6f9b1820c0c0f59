/*
 * Dagger factory for MyWorkPreseneter, holding providers for the HttpApi and the Context and
 * creating a presenter from them on demand.
 */
package com.calvenix.main.presenter;

import android.content.Context;

import com.calvenix.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyWorkPreseneter_Factory implements Factory<MyWorkPreseneter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public MyWorkPreseneter_Factory(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MyWorkPreseneter get() {
    // Asks both providers for values on every call and constructs a new presenter; this factory
    // keeps no instance.
    return new MyWorkPreseneter(httpApiProvider.get(), contextProvider.get());
  }

  /**
   * Stores the providers only; neither is called until get runs.
   */
  public static MyWorkPreseneter_Factory create(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    return new MyWorkPreseneter_Factory(httpApiProvider, contextProvider);
  }

  /** Proxies {@link MyWorkPreseneter#MyWorkPreseneter(HttpApi, Context)}. */
  public static MyWorkPreseneter newInstance(HttpApi api, Context context) {
    return new MyWorkPreseneter(api, context);
  }
}
