/*
 * Dagger factory for MyCoursePreseneter that keeps providers for the HttpApi and the Context and
 * constructs a new presenter from them when asked.
 */
package com.calvenix.main.presenter;

import android.content.Context;

import com.calvenix.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyCoursePreseneter_Factory implements Factory<MyCoursePreseneter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public MyCoursePreseneter_Factory(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MyCoursePreseneter get() {
    // Reads both providers at call time, so every call returns a distinct presenter built from
    // what the providers currently supply.
    return new MyCoursePreseneter(httpApiProvider.get(), contextProvider.get());
  }

  /**
   * Wraps the two providers without invoking them; building waits until get is called.
   */
  public static MyCoursePreseneter_Factory create(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    return new MyCoursePreseneter_Factory(httpApiProvider, contextProvider);
  }

  /** Proxies {@link MyCoursePreseneter#MyCoursePreseneter(HttpApi, Context)}. */
  public static MyCoursePreseneter newInstance(HttpApi api, Context context) {
    return new MyCoursePreseneter(api, context);
  }
}
