/*
 * Dagger factory for StudyFilePreseneter that keeps providers for the HttpApi and the Context and
 * builds a new presenter from them whenever requested.
 */
package com.calvenix.main.presenter;

import android.content.Context;

import com.calvenix.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudyFilePreseneter_Factory implements Factory<StudyFilePreseneter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public StudyFilePreseneter_Factory(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public StudyFilePreseneter get() {
    // Pulls a value from each provider at call time, so each call returns a separate presenter
    // made from whatever the providers currently hold.
    return new StudyFilePreseneter(httpApiProvider.get(), contextProvider.get());
  }

  /**
   * Wraps the two providers without calling them; no presenter is constructed until get is
   * invoked.
   */
  public static StudyFilePreseneter_Factory create(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    return new StudyFilePreseneter_Factory(httpApiProvider, contextProvider);
  }

  /** Proxies {@link StudyFilePreseneter#StudyFilePreseneter(HttpApi, Context)}. */
  public static StudyFilePreseneter newInstance(HttpApi api, Context context) {
    return new StudyFilePreseneter(api, context);
  }
}
