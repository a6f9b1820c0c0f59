/*
 * Creates StudyCoursePreseneter objects from an HttpApi provider and a Context provider, reading
 * both providers afresh and returning a new presenter on every get.
 */
package com.calvenix.my_course.presenter;

import android.content.Context;

import com.calvenix.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudyCoursePreseneter_Factory implements Factory<StudyCoursePreseneter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public StudyCoursePreseneter_Factory(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public StudyCoursePreseneter get() {
    // httpApiProvider is read before contextProvider, matching the constructor's parameter order.
    return new StudyCoursePreseneter(httpApiProvider.get(), contextProvider.get());
  }

  public static StudyCoursePreseneter_Factory create(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    return new StudyCoursePreseneter_Factory(httpApiProvider, contextProvider);
  }

  /**
   * Builds directly from the given values without touching the providers, and like get returns a
   * new presenter on each call.
   */
  public static StudyCoursePreseneter newInstance(HttpApi httpApi, Context context) {
    return new StudyCoursePreseneter(httpApi, context);
  }
}
