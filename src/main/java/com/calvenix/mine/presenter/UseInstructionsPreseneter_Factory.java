/*
 * Supplies UseInstructionsPreseneter instances to Dagger. It keeps a provider for each constructor
 * argument and resolves both on every get(), calling the constructor with HttpApi first and
 * Context second.
 */
package com.calvenix.mine.presenter;

import android.content.Context;

import com.calvenix.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UseInstructionsPreseneter_Factory implements Factory<UseInstructionsPreseneter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public UseInstructionsPreseneter_Factory(Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Returns a new presenter on each call. Sharing of the HttpApi or Context depends only on how
   * those two providers are scoped.
   */
  @Override
  public UseInstructionsPreseneter get() {
    return new UseInstructionsPreseneter(httpApiProvider.get(), contextProvider.get());
  }

  public static UseInstructionsPreseneter_Factory create(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    return new UseInstructionsPreseneter_Factory(httpApiProvider, contextProvider);
  }

  /**
   * Builds a presenter from values the caller has already resolved, without using any provider.
   */
  public static UseInstructionsPreseneter newInstance(HttpApi httpApi, Context context) {
    return new UseInstructionsPreseneter(httpApi, context);
  }
}
