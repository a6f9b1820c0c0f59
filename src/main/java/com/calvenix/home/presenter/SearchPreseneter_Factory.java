/*
 * Builds SearchPreseneter objects, either from an HttpApi provider and a Context provider or
 * directly from resolved values.
 */
package com.calvenix.home.presenter;

import android.content.Context;

import com.calvenix.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPreseneter_Factory implements Factory<SearchPreseneter> {
  /**
   * This provider is asked for an HttpApi on every get() call.
   */
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public SearchPreseneter_Factory(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SearchPreseneter get() {
    // Each get() creates a new presenter and asks both providers again, so presenters are not
    // shared through this factory.
    return new SearchPreseneter(httpApiProvider.get(), contextProvider.get());
  }

  public static SearchPreseneter_Factory create(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    return new SearchPreseneter_Factory(httpApiProvider, contextProvider);
  }

  public static SearchPreseneter newInstance(HttpApi httpApi, Context context) {
    return new SearchPreseneter(httpApi, context);
  }
}
