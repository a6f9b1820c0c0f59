/*
 * Builds CourseDetailPreseneter objects, either from an HttpApi provider and a Context provider or
 * directly from resolved values.
 */
package com.calvenix.home.presenter;

import android.content.Context;

import com.calvenix.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseDetailPreseneter_Factory implements Factory<CourseDetailPreseneter> {
  /**
   * This provider is asked for an HttpApi on each get() call.
   */
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public CourseDetailPreseneter_Factory(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CourseDetailPreseneter get() {
    // Each get() creates a new presenter and asks both providers again, so presenters are not
    // shared through this factory.
    return new CourseDetailPreseneter(httpApiProvider.get(), contextProvider.get());
  }

  public static CourseDetailPreseneter_Factory create(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    return new CourseDetailPreseneter_Factory(httpApiProvider, contextProvider);
  }

  public static CourseDetailPreseneter newInstance(HttpApi httpApi, Context context) {
    return new CourseDetailPreseneter(httpApi, context);
  }
}
